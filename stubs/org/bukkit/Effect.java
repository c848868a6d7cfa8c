// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

public enum Effect {
	LAVA_POP, ENDER_SIGNAL
}
