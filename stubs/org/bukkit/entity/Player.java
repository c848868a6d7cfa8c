// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit.entity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity, CommandSender {
	private final String name;
	private final Location location;
	private final Inventory inventory = new Inventory(36, "inventory");
	private Inventory openMenu;
	/** An operator has every permission, anyone else none. */
	public boolean op;
	/** The player who killed him, while his death is handled. */
	public Player killer;
	/** The block he placed last. */
	public Block placed;

	public Player(String name, World world) {
		this.name = name;
		this.location = new Location(world, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public Player getKiller() {
		return killer;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The menu he has open, or null. */
	public Inventory getOpenMenu() {
		return openMenu;
	}

	public void sendMessage(String message) {
		print("message: " + ChatColor.stripColor(message));
	}

	public void openInventory(Inventory menu) {
		closeInventory();
		openMenu = menu;
		print("opens menu: " + menu);
	}

	public void closeInventory() {
		if (openMenu != null) {
			print("closes menu: " + ChatColor.stripColor(openMenu.getTitle()));
			openMenu = null;
		}
	}

	/** Prints a line that names this player. */
	public void print(String line) {
		System.out.println("[" + name + "] " + line);
	}
}
