// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

/** A sign's state: its lines as they were when it was read. */
public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block, String[] lines) {
		this.block = block;
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public World getWorld() {
		return block.getWorld();
	}

	public Location getLocation() {
		return block.getLocation();
	}
}
