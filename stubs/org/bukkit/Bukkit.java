// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

/** Hands the running server to the plug-in. */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	/** A menu of size slots with that title; the stand-in keeps no holder. */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
