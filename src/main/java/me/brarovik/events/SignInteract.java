/*
 * Turns a sign whose first line is [CK] into a styled menu sign for players with the CK.admins
 * permission, and breaks the sign for anyone else. Right-clicking a sign that carries the styled
 * first two lines opens the shared kit chooser. The styled strings written on creation are the
 * same ones matched on click, so the two must change together.
 */
package me.brarovik.events;

import me.brarovik.main.CylestialKits;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignInteract implements Listener {
   private CylestialKits main;

   public SignInteract(CylestialKits main) {
      this.main = main;
   }

   @EventHandler
   public void onSignChange(SignChangeEvent e) {
      Player p = e.getPlayer();

      // Compares the raw typed text without regard to case, so [ck] matches as well.
      if(e.getLine(0).equalsIgnoreCase("[CK]")){
         if(p.hasPermission("CK.admins")){
            e.setLine(0, ChatColor.translateAlternateColorCodes('&',"&f[&b&l&oCK&f]"));
            e.setLine(1, ChatColor.translateAlternateColorCodes('&',"&e&l&oMenu"));
            e.setLine(2, ChatColor.translateAlternateColorCodes('&',"&f&m-----------------"));
            e.setLine(3, ChatColor.translateAlternateColorCodes('&',"&7&oRight click"));
            // Plays the effect 30 times at the same spot as a single burst.
            for(int i = 0;i < 30;i++) {
               e.getBlock().getWorld().playEffect(e.getBlock().getLocation(), Effect.ENDER_SIGNAL, 100);
            }
            return;
         }else{
            // Without the permission, the sign block is broken naturally and the typed lines are
            // lost.
            e.getBlock().breakNaturally();
            p.sendMessage(CylestialKits.prefix + ChatColor.translateAlternateColorCodes('&', "&c&o Error: &f&oNo perms!"));
         }
      }
   }
   @EventHandler
   public void onPlayerInteract(PlayerInteractEvent e){
   Player p = e.getPlayer();
   if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
      return;
   }
   if(e.getClickedBlock().getState() instanceof Sign) {
      Sign s = (Sign)e.getClickedBlock().getState();
      // A sign matches only if its first two lines carry exactly the colour codes that the change
      // handler writes.
      if(s.getLine(0).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',"&f[&b&l&oCK&f]")) && s.getLine(1).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',"&e&l&oMenu"))){
         p.openInventory(CylestialKits.ChooseKit);
         p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b&l&oPlease choose your kit!"));
         for(int i = 0;i < 30;i++) {
            s.getWorld().playEffect(s.getLocation(), Effect.LAVA_POP, 100);
         }
      }
   }
   }
}
