/*
 * Opens the shared ChooseKit menu for a player who runs the Ck command while in the world named by
 * the World.world config key. It then sends a prompt and plays a lava pop effect thirty times at
 * the player's location. Console senders and players in other worlds get nothing.
 */
package me.brarovik.commands;

import static me.brarovik.main.CylestialKits.ChooseKit;

import me.brarovik.main.CylestialKits;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CKCommand implements CommandExecutor {
	private CylestialKits main;
	public CKCommand(CylestialKits main) {
		this.main = main;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("Ck")) {
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if(p.getWorld().getName().equalsIgnoreCase(main.getConfig().getString("World.world"))) {	
					p.openInventory(ChooseKit);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l&oPlease choose your kit!"));
					int i;
				    for (i = 0; i < 30; i++) {
				      p.getWorld().playEffect(p.getLocation(), Effect.LAVA_POP, 100);
					  }
					}
				else {
				      return true;	        
					}
				}
			}
		// Returning true on every path stops Bukkit from printing the command's usage text.
		return true;
		}
	}
