// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	private String displayName;
	private List<String> lore = new ArrayList<String>();

	public ItemMeta copy() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.lore = new ArrayList<String>(lore);
		return copy;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	/** Sets the lore lines; a null line is kept as an empty one. */
	public void setLore(List<String> lines) {
		lore = new ArrayList<String>();
		for (String line : lines) {
			lore.add(line == null ? "" : line);
		}
	}
}
