/*
 * Drives the Archer kit menu in two stages, chosen by which inventory was clicked. A click on the
 * item named Archer in the ChooseKit menu builds the enchanted chainmail pieces and bow into
 * static fields. It then lays them, with food, potions and three control buttons, into the shared
 * Archer inventory. Clicks inside Archer are matched by display name to close the menu, return to
 * ChooseKit, or hand out the kit. Handing out reuses the static items, so it relies on the Archer
 * button having been clicked first. A per-name cooldown list limits each player to one claim every
 * 6000 ticks.
 */
package me.brarovik.events;

import static me.brarovik.main.CylestialKits.Archer;
import static me.brarovik.main.CylestialKits.ChooseKit;
import static me.brarovik.main.CylestialKits.CreateItems;
import static me.brarovik.main.CylestialKits.prefix;

import java.util.ArrayList;

import me.brarovik.main.CylestialKits;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArcherKitEvents implements Listener {
	private CylestialKits main;
	public ArcherKitEvents(CylestialKits main) {
		this.main = main;
	}
	/**
	 * Names of players who have claimed the kit and are still waiting. An entry is added on each
	 * claim and removed by a delayed task, and the early return on a match keeps a name from being
	 * added twice.
	 */
	public static ArrayList<String> Archercooldown = new ArrayList<String>();
	/**
	 * Kit pieces shared by every player and rebuilt on each Archer button click; the same stacks
	 * sit in the preview and are handed out on claim.
	 */
	public static ItemStack prot1Chainmalhelmet;
	public static ItemStack prot1Chainmalchestplate;
	public static ItemStack prot1Chainmalleggings;
	public static ItemStack prot1Chainmalboots;
	public static ItemStack Bow;
	
	/**
	 * Runs for every inventory click on the server, so each branch first compares the clicked
	 * inventory with the shared ChooseKit and Archer instances.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		  HumanEntity entity = e.getWhoClicked();
		  if(entity instanceof Player) {
		  final Player p = (Player) entity;
		  if(e.getInventory().equals(ChooseKit)) {
			 // Clicking an empty slot or an item without meta or a display name throws a
			 // NullPointerException in the name lookup below. The catch turns that into an early
			 // return from the whole handler.
			 try {
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lArcher"))) {
		        prot1Chainmalhelmet = new ItemStack(Material.CHAINMAIL_HELMET);
		    	prot1Chainmalhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		    	ItemMeta prot1chainmailhelmetmeta = prot1Chainmalhelmet.getItemMeta();
		    	prot1chainmailhelmetmeta.setDisplayName(ChatColor.GOLD + "Chainmail helmet");
		    	prot1Chainmalhelmet.setItemMeta(prot1chainmailhelmetmeta);
		    	
		    	prot1Chainmalchestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		    	prot1Chainmalchestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		    	ItemMeta prot1chainmailchestplatemeta = prot1Chainmalchestplate.getItemMeta();
		    	prot1chainmailchestplatemeta.setDisplayName(ChatColor.GOLD + "Chainmail chestplate");
		    	prot1Chainmalchestplate.setItemMeta(prot1chainmailchestplatemeta);
		    	
		    	prot1Chainmalleggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
		    	prot1Chainmalleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		    	ItemMeta prot1chainmailleggingsmeta = prot1Chainmalleggings.getItemMeta();
		    	prot1chainmailleggingsmeta.setDisplayName(ChatColor.GOLD + "Chainmail leggings");
		    	prot1Chainmalleggings.setItemMeta(prot1chainmailleggingsmeta);
		    	
		    	prot1Chainmalboots = new ItemStack(Material.CHAINMAIL_BOOTS);
		    	prot1Chainmalboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		    	ItemMeta prot1chainmailbootsmeta = prot1Chainmalboots.getItemMeta();
		    	prot1chainmailbootsmeta.setDisplayName(ChatColor.GOLD + "Chainmail boots");
		    	prot1Chainmalboots.setItemMeta(prot1chainmailbootsmeta);
		    	
		    	Bow = new ItemStack(Material.BOW);
		    	Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		    	Bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 1);
		    	ItemMeta BowMeta = Bow.getItemMeta();
		    	BowMeta.setDisplayName(ChatColor.GOLD + "Bow");
		    	Bow.setItemMeta(BowMeta);
		    	
		    	// Preview layout: armor in slots 10 to 13, steak at 14, sword at 15 and bow at 16.
		    	// Slots 19 to 25 hold six potions with arrows at 22, and the buttons sit at 37, 40
		    	// and 43.
		    	Archer.setItem(10, prot1Chainmalhelmet);
		    	Archer.setItem(11, prot1Chainmalchestplate);
		    	Archer.setItem(12, prot1Chainmalleggings);
		    	Archer.setItem(13, prot1Chainmalboots);
		    	Archer.setItem(15, CreateItems(Material.IRON_SWORD, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Iron Sword"), null));
		    	Archer.setItem(16, Bow);
		    	Archer.setItem(14, CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));
		    	
		    	Archer.setItem(19, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Archer.setItem(20, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Archer.setItem(21, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Archer.setItem(22, CreateItems(Material.ARROW, 1, (short) 0, ChatColor.GOLD + "Arrows", null));
		    	Archer.setItem(23, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Archer.setItem(24, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	Archer.setItem(25, CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
		    	// The three buttons are recognised later only by their display names, so these
		    	// strings must stay identical to the ones matched in the Archer branch.
		    	Archer.setItem(37, CreateItems(Material.INK_SACK, 1, (short) 1, ChatColor.translateAlternateColorCodes('&',  "&4&lClose Inventory"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "Close Inventory..")));
		    	Archer.setItem(40, CreateItems(Material.SIGN, 1, (short) 1, ChatColor.translateAlternateColorCodes('&', "&e&lPick a Kit"), ChatColor.GRAY + "Go back and pick another kit."));
		    	Archer.setItem(43, CreateItems(Material.INK_SACK, 1, (short) 10, ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "You will recieve this kit.")));
		    	}
			}
			 catch(NullPointerException exception) {
				 return;
			 }
		    }
		  if(e.getInventory().equals(Archer)) {
			  // Cancelling first means no click in the preview, even on an empty slot or an
			  // unnamed item, can move items out of it.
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
			    	// Closes now and reopens ChooseKit after 10 ticks, half a second at the normal
			    	// 20 ticks per second, with the Runnable using the captured final player.
			    	Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){	 
						public void run() {
							p.openInventory(ChooseKit);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l&oPlease choose your kit!"));
							
						}
					}, 10);
			    	return;
			    }  
			    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"))) {		
			    	// The cooldown is keyed by player name, so a player whose name is still listed
			    	// is turned away before any item is given.
			    	if(Archercooldown.contains(p.getName())) {
			    		p.closeInventory();
			    		p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', " &c&oYou can't use the &b&oArcher Kit &c&oagain yet!"));
			    		return;
			    	}
			    	p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', " &a&oYou've recieved your kit!"));
			    	
				    // These are the static stacks built on the last Archer button click, shared by
				    // every player who claims before the next rebuild.
				    p.getInventory().addItem(prot1Chainmalhelmet);
				    p.getInventory().addItem(prot1Chainmalchestplate);
				    p.getInventory().addItem(prot1Chainmalleggings);
				    p.getInventory().addItem(prot1Chainmalboots);
				    p.getInventory().addItem(Bow);
			    	
			    	p.getInventory().addItem(CreateItems(Material.IRON_SWORD, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Iron Sword"), null));
				    p.getInventory().addItem(CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));
				    p.getInventory().addItem(CreateItems(Material.ARROW, 1, (short) 0, ChatColor.GOLD + "Arrows", null));
				    int slot;
				    // Gives 32 single potions, each made by CreateItems and added with its own
				    // addItem call.
				    for (slot = 0; slot < 32; slot++) {
				    	p.getInventory().addItem(CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
				    	}
				    
					
				    p.closeInventory();
				    e.setCancelled(true);				    
				    // The name is added after the items are handed out. The task removes it 6000
				    // ticks later, about five minutes at 20 ticks per second, and tells the player
				    // the kit is available again.
				    Archercooldown.add(p.getName());
				    Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
					 
						public void run() { 
							Archercooldown.remove(p.getName());
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&oYou can now use the &b&l&oArcher Kit &a&l&oagain!"));
						}
					}, 6000);
			    return;
			  }
		  }
	  }
	   
  }
}
