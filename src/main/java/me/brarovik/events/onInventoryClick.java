/*
 * Routes clicks in the shared kit-selection menu by the clicked item's display name. The close
 * button just closes the menu. A kit button closes it and, 10 ticks later on the main thread,
 * opens the matching kit view. Archer, Fighter and Ninja views are refused while the player's name
 * is in that kit's cooldown set, a static field held by another listener class.
 */
package me.brarovik.events;

import me.brarovik.main.CylestialKits;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class onInventoryClick implements Listener{
	
	/**
	 * Plugin instance, needed as the owner of the delayed tasks scheduled below.
	 */
	private CylestialKits main;
	
	public onInventoryClick(CylestialKits main){
		this.main = main;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		HumanEntity player = e.getWhoClicked();
		if(player instanceof Player){
			final Player p = (Player)player;
			ItemStack item = e.getCurrentItem();
			// Only the single static menu instance from CylestialKits is handled; kit views and
			// every other inventory pass through untouched.
			if(e.getInventory().equals(CylestialKits.ChooseKit)){
				// A click on an empty slot or on an item with no display name throws
				// NullPointerException inside this block; it is caught, so the click simply goes
				// uncancelled.
				try{
					// Names are compared after translating the & codes, so they must equal the
					// colored names set on the menu items in CylestialKits.onEnable, apart from
					// letter case.
					if(!(item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&4&lClose Inventory")))){
						if(item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lSlave"))){
							p.closeInventory();
							// The kit view is opened from a sync task 10 ticks after the menu is
							// closed, which is half a second at the normal 20 ticks per second.
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
								@Override
								public void run(){
									p.openInventory(CylestialKits.Slave);
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&oSlave inventory has opened."));
								}
							}, 10);
							// Cancelling keeps the clicked chest icon from being taken out of the
							// menu.
							e.setCancelled(true);
						}else if(item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lArcher"))){
							p.closeInventory();
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
								@Override
								public void run(){
									// The cooldown is checked when the task fires, not at click
									// time, so a name added during the 10-tick wait still blocks
									// the view.
									if(ArcherKitEvents.Archercooldown.contains(p.getName())){
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l&oPlease wait 5 minutes!"));
									}else{
										p.openInventory(CylestialKits.Archer);
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&oArcher inventory has opened."));
									}
								}
							}, 10);
							e.setCancelled(true);
						}else if(item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lFighter"))){
							p.closeInventory();
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
								@Override
								public void run(){
									if(FighterKitEvents.Fightercooldown.contains(p.getName())){
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l&oPlease wait 60 minutes!"));
									}else{
										p.openInventory(CylestialKits.Fighter);
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&oFighter inventory has opened."));
									}
								}
							}, 10);
							e.setCancelled(true);
						}else if(item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lNinja"))){
							p.closeInventory();
							Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
								@Override
								public void run(){
									if(NinjaKitEvents.Ninjacooldown.contains(p.getName())){
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l&oPlease wait 30 minutes!"));
									}else{
										p.openInventory(CylestialKits.Ninja);
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&oNinja inventory has opened."));
									}
								}
							}, 10);
							e.setCancelled(true);
						}
					}else{
						// Close button: the menu is shut at once, with no delayed task.
						p.closeInventory();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l&oInventory has been closed!"));
						e.setCancelled(true);
					}
				}catch(NullPointerException exception){}
			}
		}
	}
}
