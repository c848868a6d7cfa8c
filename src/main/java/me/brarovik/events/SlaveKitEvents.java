/*
 * Handles clicks for the Slave kit menu in the same way as the other kit listener. Clicking the
 * chooser entry named Slave fills the shared static Slave inventory with a kit preview and three
 * buttons. Clicks inside that inventory are cancelled and dispatched by display name to close the
 * menu, return to the chooser after a delay, or add the kit's items to the player's inventory.
 * Unlike the Ninja listener, it keeps no shared item and no list of players, so a retrieve depends
 * only on the click itself.
 */
package me.brarovik.events;

import me.brarovik.main.CylestialKits;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Listener whose plugin reference is used only to own the delayed reopen task.
 */
public class SlaveKitEvents implements Listener {
   private CylestialKits main;

   public SlaveKitEvents(CylestialKits main) {
      this.main = main;
   }

   @EventHandler
   public void onInventoryClick(InventoryClickEvent e){
      HumanEntity entity = e.getWhoClicked();
      // Clicks by non-player entities stop here, so the later cast to Player always succeeds.
      if(!(entity instanceof Player)) {
         return;
      }
      if(e.getInventory().equals(CylestialKits.ChooseKit)){
         // A null item, meta or display name throws inside this try, and the catch ends the
         // handler silently.
         try {
            // The comparison uses the translated colour codes and ignores letter case only.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lSlave"))) {
               // Layout: armour in slots 10-13, steak in 14, sword in 15, bow in 16, health
               // potions in 19-21 and 23-25, arrows in 22, and buttons in 37, 40 and 43. Each
               // click rewrites the same slots, so the preview never builds up duplicates.
               CylestialKits.Slave.setItem(10, CylestialKits.CreateItems(Material.LEATHER_HELMET, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Leather Helmet"), null));
               CylestialKits.Slave.setItem(11, CylestialKits.CreateItems(Material.LEATHER_CHESTPLATE, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Leather Chestplate"), null));
               CylestialKits.Slave.setItem(12, CylestialKits.CreateItems(Material.CHAINMAIL_LEGGINGS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Leggings"), null));
               CylestialKits.Slave.setItem(13, CylestialKits.CreateItems(Material.LEATHER_BOOTS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Leather Boots"), null));

               CylestialKits.Slave.setItem(15, CylestialKits.CreateItems(Material.WOOD_SWORD, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Wooden Sword"), "Defend yourself with this sword!"));
               CylestialKits.Slave.setItem(16, CylestialKits.CreateItems(Material.BOW, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Bow"), null));

               CylestialKits.Slave.setItem(14, CylestialKits.CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));

               CylestialKits.Slave.setItem(19, CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Slave.setItem(20, CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Slave.setItem(21, CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Slave.setItem(25, CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Slave.setItem(23, CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Slave.setItem(24, CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));

               CylestialKits.Slave.setItem(22, CylestialKits.CreateItems(Material.ARROW, 64, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Arrows"), null));

               // The buttons are told apart later only by these display names. Any change here
               // must be matched in the comparisons of the Slave branch.
               CylestialKits.Slave.setItem(37, CylestialKits.CreateItems(Material.INK_SACK, 1, (short) 1, ChatColor.translateAlternateColorCodes('&', "&4&lClose Inventory"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "Close Inventory..")));
               CylestialKits.Slave.setItem(40, CylestialKits.CreateItems(Material.SIGN, 1, (short) 1, ChatColor.translateAlternateColorCodes('&', "&e&lPick a Kit"), ChatColor.GRAY + "Go back and pick another kit."));
               CylestialKits.Slave.setItem(43, CylestialKits.CreateItems(Material.INK_SACK, 1, (short) 10, ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "You will recieve this kit.")));
            }
         }catch(NullPointerException exception){
            return;
         }
      }
      if(e.getInventory().equals(CylestialKits.Slave)){
         Player p = (Player)entity;
         // Cancelling first keeps every preview item in place, whatever is clicked.
         e.setCancelled(true);

         if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR){
            return;
         }
         // Nameless items end the handler, since all three buttons are identified by name.
         if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
            return;
         }
              if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&4&lClose Inventory"))){
                 e.setCancelled(true);
                 p.closeInventory();
                 p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l&oInventory has been closed!"));
              }
              else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&e&lPick a Kit"))){
                 e.setCancelled(true);
                 p.closeInventory();
                 // Reopens the chooser 10 ticks after the close on the main thread, so the close
                 // and the reopen fall in different ticks.
                 Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
                    public void run() {
                       p.openInventory(CylestialKits.ChooseKit);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l&oPlease choose your kit!"));
                    }
                 }, 10L);
              }else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"))){
                 // Every retrieve builds new items, each passed to addItem. Items that do not fit
                 // are returned by addItem and, since the result is ignored, are not given.
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.LEATHER_HELMET, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Leather Helmet"), null));
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.LEATHER_CHESTPLATE, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Leather Chestplate"), null));
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.CHAINMAIL_LEGGINGS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Leggings"), null));
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.LEATHER_BOOTS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Leather Boots"), null));
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.WOOD_SWORD, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Wooden Sword"), "Defend yourself with this sword!"));
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.BOW, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Bow"), null));
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));
                 p.getInventory().addItem(CylestialKits.CreateItems(Material.ARROW, 64, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Arrows"), null));
                 // Adds 30 single health potions, one addItem call each.
                 for(int slot = 0; slot < 30; slot++) {
                    p.getInventory().addItem(CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
                 }
                 // The confirmation is sent after the inventory closes. The extra setCancelled
                 // repeats the cancel already made above.
                 p.closeInventory();
                 p.sendMessage(CylestialKits.prefix + ChatColor.translateAlternateColorCodes('&', " &a&oYou've recieved your kit!"));
                 e.setCancelled(true);

              }else{
                 return;
              }


      }
   }
}
