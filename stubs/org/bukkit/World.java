// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void playEffect(Location location, Effect effect, int data) {
		print("effect " + effect + " at " + location + " data " + data);
	}

	/** Prints a line that names this world. */
	public void print(String line) {
		System.out.println("[" + name + "] " + line);
	}
}
