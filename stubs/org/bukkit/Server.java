// Stand-in for the Bukkit server API: a plain replacement written from what the plug-in calls, not the real API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The stand-in server: its worlds, players and commands, driven by console lines. */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	/**
	 * This sender can only receive messages, which it prints with colour codes stripped; Bukkit's
	 * console sender also answers permission checks as an operator.
	 */
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] message: " + ChatColor.stripColor(message));
		}
	};

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void addCommand(Command command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line, typed without its slash. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Handles one console line, as the README lists them. */
	public void console(String line) {
		line = line.trim();
		// Bukkit's Server has no console method; here a bad line prints a "Cannot do" message
		// instead of throwing.
		String[] words = line.split("\\s+", 3);
		String rest = words.length > 2 ? words[2] : null;
		try {
			if (line.isEmpty()) {
				return;
			} else if (line.startsWith("/")) {
				dispatch(console, line.substring(1));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				dispatch(player(words[0]), line.substring(words[0].length()).trim().substring(1));
			} else if (words[0].equals("join")) {
				join(words[1], rest == null ? "world" : rest);
			} else if (words[0].equals("op")) {
				player(words[1]).op = true;
				player(words[1]).print("is now an operator");
			} else if (words[0].equals("click")) {
				click(player(words[1]), Integer.parseInt(String.valueOf(rest)));
			} else if (words[0].equals("sign")) {
				sign(player(words[1]), rest == null ? "" : rest);
			} else if (words[0].equals("rightclick")) {
				rightClick(player(words[1]));
			} else if (words[0].equals("kill")) {
				kill(player(words[1]), rest == null ? null : player(rest));
			} else if (words[0].equals("tick")) {
				// Scheduled tasks run only when a test types tick, unlike Bukkit, where the server
				// clock advances them.
				scheduler.tick(Long.parseLong(words[1]));
			} else if (words[0].equals("inv")) {
				player(words[1]).print(player(words[1]).getInventory().toString());
			} else {
				System.out.println("Unknown line: " + line + " (the README lists the console lines)");
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println("Cannot do \"" + line + "\": " + e.getMessage());
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player named " + name);
		}
		return player;
	}

	private void join(String name, String world) {
		if (players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is already online");
		}
		if (!worlds.containsKey(world)) {
			worlds.put(world, new World(world));
		}
		players.put(name, new Player(name, worlds.get(world)));
		player(name).print("joins " + world);
	}

	/** A click on raw slot of his open menu; past the menu's size, a slot of his own inventory; -999, outside the window. */
	private void click(Player player, int slot) {
		Inventory menu = player.getOpenMenu();
		if (menu == null) {
			throw new IllegalArgumentException(player.getName() + " has no menu open");
		}
		Inventory clicked = slot < menu.getSize() ? menu : player.getInventory();
		int index = slot < menu.getSize() ? slot : slot - menu.getSize();
		boolean outside = slot == -999;
		ItemStack item = outside ? null : clicked.getItem(index);
		InventoryClickEvent event = new InventoryClickEvent(player, menu, item == null && !outside ? new ItemStack(Material.AIR) : item);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && item != null) {
			clicked.setItem(index, null);
			player.print("takes " + item + " out of slot " + slot);
		}
	}

	/** He places a sign in front of him and writes the lines of text, split at |. */
	private void sign(Player player, String text) {
		String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
		for (int i = 0; i < lines.length; i++) {
			lines[i] = lines[i] == null ? "" : lines[i];
		}
		Block block = new Block(player.getLocation().next(), new String[] {"", "", "", ""});
		player.placed = block;
		SignChangeEvent event = new SignChangeEvent(block, player, lines);
		pluginManager.callEvent(event);
		block.write(event.getLines());
		if (block.getState() instanceof Sign) {
			block.getWorld().print("sign at " + block.getLocation() + " by " + player.getName() + ": "
					+ ChatColor.stripColor(String.join(" / ", event.getLines())));
		}
	}

	private void rightClick(Player player) {
		if (player.placed == null) {
			throw new IllegalArgumentException(player.getName() + " has placed no sign");
		}
		player.print("right-clicks the block at " + player.placed.getLocation());
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.placed));
	}

	/** He dies, killed by killer or by nothing; his inventory drops. */
	private void kill(Player player, Player killer) {
		player.killer = killer;
		player.print(killer == null ? "dies" : "is killed by " + killer.getName());
		PlayerDeathEvent event = new PlayerDeathEvent(player, player.getInventory().getStacks());
		pluginManager.callEvent(event);
		for (ItemStack drop : event.getDrops()) {
			player.getWorld().print(player.getName() + " drops " + drop);
		}
		// The inventory is always cleared, and drops are only printed, not spawned in the world as
		// in Bukkit.
		player.getInventory().clear();
		player.killer = null;
	}
}
