// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

/** The materials the plug-in names. */
public enum Material {
	AIR, CHEST, IRON_SWORD, WOOD_SWORD, DIAMOND_SWORD, BOW, ARROW,
	GOLD_INGOT, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_BOOTS,
	CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS,
	DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
	SIGN, COOKED_BEEF, INK_SACK, POTION
}
