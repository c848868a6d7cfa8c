// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/** A placed block: a sign while it holds lines, air once broken. */
public class Block {
	private final Location location;
	String[] lines;

	public Block(Location location, String[] lines) {
		this.location = location;
		this.lines = lines;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	/** The block's state: a Sign while it is one. */
	public Object getState() {
		return lines == null ? this : new Sign(this, lines.clone());
	}

	public boolean breakNaturally() {
		if (lines == null) {
			return false;
		}
		lines = null;
		getWorld().print("block broken at " + location + ", drops " + new ItemStack(Material.SIGN));
		return true;
	}

	/** Writes the lines on the block while it is a sign. */
	public void write(String[] text) {
		if (lines != null) {
			lines = text.clone();
		}
	}
}
