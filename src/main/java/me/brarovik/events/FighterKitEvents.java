/*
 * Handles the Fighter kit menu in two stages, chosen by which inventory was clicked. A click on
 * the item named Fighter in ChooseKit fills the shared Fighter inventory with a preview of the kit
 * plus close, back and retrieve buttons. Clicks inside Fighter are then matched by display name.
 * Every item is made fresh by CreateItems, both for the preview and on claim, so claiming does not
 * depend on the preview having been built first. A per-name cooldown list allows one claim every
 * 72000 ticks.
 */
package me.brarovik.events;

import static me.brarovik.main.CylestialKits.ChooseKit;
import static me.brarovik.main.CylestialKits.CreateItems;
import static me.brarovik.main.CylestialKits.Fighter;

import java.util.ArrayList;

import me.brarovik.main.CylestialKits;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class FighterKitEvents implements Listener {
	private CylestialKits main;
	public FighterKitEvents(CylestialKits main) {
		this.main = main;
	}
	/**
	 * Player names currently on cooldown: added on claim, removed by a delayed task 72000 ticks
	 * later, and checked before anything is given.
	 */
	public static ArrayList<String> Fightercooldown = new ArrayList<String>();
	
	/**
	 * Called for every inventory click; the two branches are selected by comparing the clicked
	 * inventory with the shared ChooseKit and Fighter instances.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		  HumanEntity entity = e.getWhoClicked();
		  if(entity instanceof Player) {
		  final Player p = (Player) entity;
		  if(e.getInventory().equals(ChooseKit)) {
			 // A null current item, meta or display name throws a NullPointerException in the
			 // check below, and the catch ends the handler instead.
			 try {
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lFighter"))) {
		    	
		    	// Preview layout: armor in slots 10 to 13, a different potion at 14, steak at 15
		    	// and sword at 16. Seven potions run across 19 to 25, and the buttons sit at 37,
		    	// 40 and 43.
		    	Fighter.setItem(10, CreateItems(Material.DIAMOND_HELMET, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Helmet"), null));
		    	Fighter.setItem(11, CreateItems(Material.DIAMOND_CHESTPLATE, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Chestplate"), null));
		    	Fighter.setItem(12, CreateItems(Material.DIAMOND_LEGGINGS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Leggings"), null));
		    	Fighter.setItem(13, CreateItems(Material.DIAMOND_BOOTS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Boots"), null));
		    	Fighter.setItem(16, CreateItems(Material.DIAMOND_SWORD, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Sword"), null));
		    	Fighter.setItem(15, CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));
		    	Fighter.setItem(14, CreateItems(Material.POTION, 1, (short) 16393, ChatColor.translateAlternateColorCodes('&', "&cStrength Potion"), null));
		    	
		    	Fighter.setItem(22, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Fighter.setItem(20, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Fighter.setItem(19, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Fighter.setItem(21, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Fighter.setItem(23, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Fighter.setItem(24, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Fighter.setItem(25, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	// Buttons are told apart only by these display names, which must match the strings
		    	// compared in the Fighter branch below.
		    	Fighter.setItem(37, CreateItems(Material.INK_SACK, 1, (short) 1, ChatColor.translateAlternateColorCodes('&',  "&4&lClose Inventory"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "Close Inventory..")));
		    	Fighter.setItem(40, CreateItems(Material.SIGN, 1, (short) 1, ChatColor.translateAlternateColorCodes('&', "&e&lPick a Kit"), ChatColor.GRAY + "Go back and pick another kit."));
		    	Fighter.setItem(43, CreateItems(Material.INK_SACK, 1, (short) 10, ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "You will recieve this kit.")));
		    	}
			 }catch(NullPointerException exception) {
			 return;
		 }
		    }
		  if(e.getInventory().equals(Fighter)) {
			  // Every click in Fighter is cancelled up front so the preview items cannot be taken,
			  // whatever is clicked.
			  e.setCancelled(true);
			    if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
			    	return;
			    }
			    // only named items are kit buttons
			    if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			    	return;
			    }
			    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',  "&4&lClose Inventory"))) {
			    	e.setCancelled(true);
			    	p.closeInventory();
			    	p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l&oInventory has been closed!"));
			    	return;
			    }
			    else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&e&lPick a Kit"))) {
			    	e.setCancelled(true);
			    	p.closeInventory();
			    	// Reopens ChooseKit 10 ticks after closing, roughly half a second, using the
			    	// captured final player.
			    	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){	 
						public void run() {
							p.openInventory(ChooseKit);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l&oPlease choose your kit!"));
						}
					}, 10);
			    	return;
			    }
			    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"))) {
				    // A player whose name is still listed is turned away before any item is given.
				    if(Fightercooldown.contains(p.getName())) {
				    	p.closeInventory();
				    	p.sendMessage(CylestialKits.prefix + ChatColor.translateAlternateColorCodes('&', " &c&oYou can't use the &b&oFighter Kit &c&oagain yet!"));
				    	return;
				    }
				    p.sendMessage(CylestialKits.prefix + ChatColor.translateAlternateColorCodes('&', " &a&oYou've recieved your kit!"));
				    
				    // The claimed items are built again here rather than copied from the preview,
				    // so changing the kit means editing both this list and the preview.
				    p.getInventory().addItem(CreateItems(Material.DIAMOND_HELMET, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Helmet"), null));
				    p.getInventory().addItem(CreateItems(Material.DIAMOND_CHESTPLATE, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Chestplate"), null));
				    p.getInventory().addItem(CreateItems(Material.DIAMOND_LEGGINGS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Leggings"), null));
				    p.getInventory().addItem(CreateItems(Material.DIAMOND_BOOTS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Boots"), null));
				    p.getInventory().addItem(CreateItems(Material.DIAMOND_SWORD, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Diamond Sword"), null));
				    p.getInventory().addItem(CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));
				    p.getInventory().addItem(CreateItems(Material.POTION, 1, (short) 16393, ChatColor.translateAlternateColorCodes('&', "&cStrength Potions"), null));
				    int slot;
				    // Adds 30 single potions, one addItem call each.
				    for (slot = 0; slot < 30; slot++) {
				    	p.getInventory().addItem(CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
				    	}
				    	    
				    p.closeInventory();
				    e.setCancelled(true);
				    // Listing the name after the items are handed out starts the cooldown. The
				    // task removes it 72000 ticks later, one hour at 20 ticks per second, and
				    // notifies the player.
				    Fightercooldown.add(p.getName());
				    Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
					 
						public void run() {
							Fightercooldown.remove(p.getName());
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&oYou can now use the &b&l&oFighter Kit &a&l&oagain!"));
						}
					}, 72000);										
			    return;
			  }
		  }
	  }
	   
  }
}
