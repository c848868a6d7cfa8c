// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	/** A copy of the item's meta; none for AIR. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new ItemMeta() : meta.copy();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.copy();
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.setItemMeta(meta);
			copy.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** Material, amount, display name and enchantments, as the stand-in server prints them. */
	@Override
	public String toString() {
		String text = type + " x" + amount;
		if (meta != null && meta.hasDisplayName()) {
			text += " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"";
		}
		return enchantments.isEmpty() ? text : text + " " + enchantments;
	}
}
