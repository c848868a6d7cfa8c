// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

/** The materials the plug-in names, with their numeric ids. */
public enum Material {
	AIR(0), CHEST(54), IRON_SWORD(267), WOOD_SWORD(268), DIAMOND_SWORD(276), BOW(261), ARROW(262),
	GOLD_INGOT(266), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_BOOTS(301),
	CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	SIGN(323), COOKED_BEEF(364), INK_SACK(351), POTION(373);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material with that id, or null. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
