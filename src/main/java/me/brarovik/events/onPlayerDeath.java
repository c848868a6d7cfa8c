/*
 * Adds one gold ingot to the drops of every player death and, when a player made the kill, tells
 * that killer about the reward.
 */
package me.brarovik.events;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class onPlayerDeath implements Listener {

	@EventHandler
	 public void onPlayerDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		if(p instanceof Player){
			// The ingot is added whether or not there is a killer, for example after a fall death.
			e.getDrops().add(new ItemStack(Material.GOLD_INGOT, 1));
			// No killer when the death was not caused by a player
			if(p.getKiller() != null){
				p.getKiller().sendMessage(ChatColor.GREEN + "You recived one golden ingot, for killing: " + ChatColor.BLUE + p.getName());
			}
		}
		
	}
}
