// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;

/** A row of slots with a title: a menu, or a player's own inventory. */
public class Inventory {
	private final String title;
	private final ItemStack[] slots;

	public Inventory(int size, String title) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Puts a copy of each stack in the first empty slot; returns those that did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = 0;
			while (slot < slots.length && slots[slot] != null) {
				slot++;
			}
			if (slot < slots.length) {
				slots[slot] = items[i].clone();
			} else {
				left.put(i, items[i]);
			}
		}
		return left;
	}

	/** The filled slots' stacks, in slot order. */
	public List<ItemStack> getStacks() {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (ItemStack item : slots) {
			if (item != null) {
				stacks.add(item);
			}
		}
		return stacks;
	}

	public void clear() {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = null;
		}
	}

	/** The title, then each filled slot on its own line. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(ChatColor.stripColor(title));
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append("\n  slot ").append(i).append(": ").append(slots[i]);
			}
		}
		return text.toString();
	}
}
