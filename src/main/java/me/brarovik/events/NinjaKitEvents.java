/*
 * Builds and runs a kit menu for the Ninja kit. Clicking the item named Ninja in the shared kit
 * chooser fills the shared static Ninja inventory with a preview of the kit and three control
 * buttons. Every click inside that Ninja inventory is cancelled and then routed by the clicked
 * item's display name: close the menu, reopen the chooser after a delay, or give the kit to the
 * player. The sword made during the preview is kept in a static field and given out again on
 * retrieve. Each retrieve also puts the player's name on a static list for a fixed delay.
 */
package me.brarovik.events;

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

/**
 * Registered as a Bukkit listener. The plugin instance is used only as the owner of the delayed
 * tasks it schedules.
 */
public class NinjaKitEvents implements Listener {
   private CylestialKits main;

   public NinjaKitEvents(CylestialKits main) {
      this.main = main;
   }

   /**
    * Each retrieve adds one entry with the player's name, and the matching delayed task later
    * removes one occurrence. Because an ArrayList keeps duplicates, a name appears once for each
    * retrieval whose delay has not yet run out.
    */
   public static ArrayList<String> Ninjacooldown = new ArrayList<String>();
   /**
    * Shared by the preview branch, which assigns it, and the retrieve branch, which hands it out.
    */
   public static ItemStack ironsword;

   @EventHandler
   public void onInventoryClick(InventoryClickEvent e){
      HumanEntity entity = e.getWhoClicked();
      // Clicks by non-player entities are ignored, so the cast to Player further down cannot fail.
      if(!(entity instanceof Player)) {
         return;
      }
      if(e.getInventory().equals(CylestialKits.ChooseKit)){
         // A null anywhere in the item, meta or display name chain throws inside this try. The
         // catch then ends the whole handler without a message.
         try {
            // The & codes are translated into colour codes before the comparison. The clicked name
            // must carry the same colour and format codes; only letter case is ignored.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&o&lNinja"))) {
               // A new enchanted sword is made on every click of the Ninja entry and replaces the
               // one held in the field.
               ironsword = new ItemStack(Material.IRON_SWORD, 1);
               ironsword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
               ItemMeta meta = ironsword.getItemMeta();
               meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Iron Sword"));
               ironsword.setItemMeta(meta);

               // Layout of the preview: armour in slots 10-13, steak in 14, sword in 15, bow in
               // 16, potions and arrows in 19-25, and buttons in 37, 40 and 43. setItem overwrites
               // these slots, so repeated clicks do not stack up items.
               CylestialKits.Ninja.setItem(10, CylestialKits.CreateItems(Material.CHAINMAIL_HELMET, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Helmet"), null));
               CylestialKits.Ninja.setItem(11, CylestialKits.CreateItems(Material.CHAINMAIL_CHESTPLATE, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Chestplate"), null));
               CylestialKits.Ninja.setItem(12, CylestialKits.CreateItems(Material.CHAINMAIL_LEGGINGS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Leggings"), null));
               CylestialKits.Ninja.setItem(13, CylestialKits.CreateItems(Material.CHAINMAIL_BOOTS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Boots"), null));

               CylestialKits.Ninja.setItem(15, ironsword);
               CylestialKits.Ninja.setItem(16, CylestialKits.CreateItems(Material.BOW, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Bow"), null));
               CylestialKits.Ninja.setItem(14, CylestialKits.CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));

               CylestialKits.Ninja.setItem(19, CylestialKits.CreateItems(Material.POTION, 1, (short)8270, ChatColor.translateAlternateColorCodes('&', "&9Invisibility Potions"), null));
               CylestialKits.Ninja.setItem(20, CylestialKits.CreateItems(Material.POTION, 1, (short)16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Ninja.setItem(21, CylestialKits.CreateItems(Material.POTION, 1, (short)16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Ninja.setItem(22, CylestialKits.CreateItems(Material.ARROW, 32, (short)0, ChatColor.GOLD + "Arrows", null));
               CylestialKits.Ninja.setItem(23, CylestialKits.CreateItems(Material.POTION, 1, (short)16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Ninja.setItem(24, CylestialKits.CreateItems(Material.POTION, 1, (short)16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
               CylestialKits.Ninja.setItem(25, CylestialKits.CreateItems(Material.POTION, 1, (short)8270, ChatColor.translateAlternateColorCodes('&', "&9Invisibility Potions"), null));

               // The three buttons are recognised later only by their display names. These strings
               // must stay identical to the ones compared in the Ninja branch below.
               CylestialKits.Ninja.setItem(37, CylestialKits.CreateItems(Material.INK_SACK, 1, (short) 1, ChatColor.translateAlternateColorCodes('&', "&4&lClose Inventory"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "Close Inventory..")));
               CylestialKits.Ninja.setItem(40, CylestialKits.CreateItems(Material.SIGN, 1, (short) 1, ChatColor.translateAlternateColorCodes('&', "&e&lPick a Kit"), ChatColor.GRAY + "Go back and pick another kit."));
               CylestialKits.Ninja.setItem(43, CylestialKits.CreateItems(Material.INK_SACK, 1, (short) 10, ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"), ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "You will recieve this kit.")));
            }
         }catch(NullPointerException exception){
            return;
         }
      }
      if(e.getInventory().equals(CylestialKits.Ninja)){
         Player p = (Player)entity;
         // The click is cancelled before any check, so no preview item can be taken out, even from
         // an empty slot or a nameless item.
         e.setCancelled(true);

         if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR){
            return;
         }
         // Items without meta or without a display name end the handler here, because every branch
         // below compares display names.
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
            // The chooser opens 10 ticks after the close on the main thread, so the close and the
            // reopen happen in separate server ticks.
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
               public void run() {
                  p.openInventory(CylestialKits.ChooseKit);
                  p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l&oPlease choose your kit!"));
               }}, 10L);
         }else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lRetrieve Kit"))){
            // The items are added with addItem, which fills stacks and free slots. Whatever does
            // not fit is returned, and because the result is ignored, it is not given.
            p.sendMessage(CylestialKits.prefix + ChatColor.translateAlternateColorCodes('&', " &a&oYou've recieved your kit!"));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.CHAINMAIL_HELMET, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Helmet"), null));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.CHAINMAIL_CHESTPLATE, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Chestplate"), null));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.CHAINMAIL_LEGGINGS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Leggings"), null));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.CHAINMAIL_BOOTS, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Chainmail Boots"), null));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.BOW, 1, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Bow"), null));
            // Gives out the sword object made by the last preview click, not a newly built one.
            p.getInventory().addItem(ironsword);
            p.getInventory().addItem(CylestialKits.CreateItems(Material.COOKED_BEEF, 25, (short) 0, ChatColor.translateAlternateColorCodes('&', "&6Steak"), null));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.ARROW, 32, (short)0, ChatColor.GOLD + "Arrows", null));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.POTION, 1, (short)8270, ChatColor.translateAlternateColorCodes('&', "&9Invisibility Potions"), null));
            p.getInventory().addItem(CylestialKits.CreateItems(Material.POTION, 1, (short)8270, ChatColor.translateAlternateColorCodes('&', "&9Invisibility Potions"), null));
            // Adds 27 single health potions, one addItem call each.
            for(int slot = 0; slot < 27; slot++) {
               p.getInventory().addItem(CylestialKits.CreateItems(Material.POTION, 1, (short) 16421, ChatColor.translateAlternateColorCodes('&', "&4Instant Health II Potion"), null));
            }
            p.closeInventory();
            e.setCancelled(true);

            // The delayed task removes the name 36000 ticks later, which is 30 minutes at the
            // usual 20 ticks per second. It then tells the player the kit can be used again.
            Ninjacooldown.add(p.getName());
            Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
               public void run() {
                  Ninjacooldown.remove(p.getName());
                  p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&oYou can now use the &b&l&oNinja Kit &a&l&oagain!"));
               }}, 36000L);
         }else{
            return;
         }


      }
   }
}
