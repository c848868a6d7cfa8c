// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, ARROW_INFINITE, ARROW_KNOCKBACK, DAMAGE_ALL
}
