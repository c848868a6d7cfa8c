// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.entity;

/** Whoever clicks in an inventory; here always a Player. */
public interface HumanEntity {
}
