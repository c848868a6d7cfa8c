// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
