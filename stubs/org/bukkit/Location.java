// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

public class Location {
	private final World world;
	private final int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	/** The location one block further along x. */
	public Location next() {
		return new Location(world, x + 1, y, z);
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
