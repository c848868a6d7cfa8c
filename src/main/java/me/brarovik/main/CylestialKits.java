/*
 * Plugin entry point that owns the shared menus: one 27-slot kit chooser and four 45-slot kit
 * views, each created once as a static inventory when the class loads. onEnable saves the default
 * config, fills the chooser with four named chests and a close button, then registers the
 * listeners and the ck command executor. The click listener recognises the chooser by instance and
 * its buttons only by these display names, so both must stay in step with it.
 */
package me.brarovik.main;

import java.util.Arrays;

import me.brarovik.commands.CKCommand;
import me.brarovik.events.ArcherKitEvents;
import me.brarovik.events.FighterKitEvents;
import me.brarovik.events.NinjaKitEvents;
import me.brarovik.events.SignInteract;
import me.brarovik.events.SlaveKitEvents;
import me.brarovik.events.onInventoryClick;
import me.brarovik.events.onPlayerDeath;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CylestialKits extends JavaPlugin {
	
	/**
	 * Static, so every listener compares against and opens these same instances, shared by all
	 * players.
	 */
	public static Inventory ChooseKit = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&a&oChoose Kit"));
	public static Inventory Slave = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', "&a&oSlave"));
	public static Inventory Archer = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', "&a&oArcher"));
	public static Inventory Ninja = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', "&a&oNinja"));
	public static Inventory Fighter = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', "&a&oFighter"));
	public static String prefix = ChatColor.translateAlternateColorCodes('&', "&f[&b&lCK&f]");
	public Player p;
	public void onEnable(){
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Slots 1, 3, 5 and 7 of the top row hold the four kit buttons; these names are the exact
		// strings the click listener matches.
		ChooseKit.setItem(1, CreateItems(Material.CHEST, 1, (short)0, ChatColor.translateAlternateColorCodes('&', "&b&o&lSlave"), ChatColor.translateAlternateColorCodes('&', "&7Click to view the slave(s) items.")));
		ChooseKit.setItem(3, CreateItems(Material.CHEST, 1, (short)0, ChatColor.translateAlternateColorCodes('&', "&b&o&lArcher"), ChatColor.translateAlternateColorCodes('&', "&7Click to view the archer(s) items.")));
		ChooseKit.setItem(5, CreateItems(Material.CHEST, 1, (short)0, ChatColor.translateAlternateColorCodes('&', "&b&o&lFighter"), ChatColor.translateAlternateColorCodes('&', "&7Click to view the fighter(s) items.")));
		ChooseKit.setItem(7, CreateItems(Material.CHEST, 1, (short)0, ChatColor.translateAlternateColorCodes('&', "&b&o&lNinja"), ChatColor.translateAlternateColorCodes('&', "&7Click to view the ninja(s) items.")));
		// Slot 22 is the middle of the bottom row, which spans slots 18 to 26.
		ChooseKit.setItem(22, CreateItems(Material.INK_SACK, 1, (short)1, ChatColor.translateAlternateColorCodes('&', "&4&lClose Inventory"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "Click to close inventory.")));
		// Listeners are registered only after the chooser has been filled.
		REGISTEREVENTS();
		getCommand("ck").setExecutor(new CKCommand(this));
	}
	public void REGISTEREVENTS(){
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Every listener except the death listener receives this plugin; the click listener uses
		// it to own its scheduled tasks.
		pm.registerEvents(new onInventoryClick(this), this);
		pm.registerEvents(new SignInteract(this), this);
		pm.registerEvents(new SlaveKitEvents(this), this);
		pm.registerEvents(new ArcherKitEvents(this), this);
		pm.registerEvents(new onPlayerDeath(), this);
		pm.registerEvents(new NinjaKitEvents(this), this);
		pm.registerEvents(new FighterKitEvents(this), this);
	}
	/**
	 * Creates an item with a display name and a single lore line.
	 * @param material The material of the item.
	 * @param amount The amount of the item.
	 * @param damage The damage/data value of the item.
	 * @param displayName The name of the item.
	 * @param lore The lore line of the item.
	 * @return The created item.
	 */
	public static ItemStack CreateItems(Material material, int amount, short damage, String displayName, String lore){
		// Arrays.asList wraps the one lore string in a single-element list, and the edited meta
		// must be set back on the item for the name and lore to take effect.
		ItemStack item = new ItemStack(material, amount, damage);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
}
