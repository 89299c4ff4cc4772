/*
 * Saves the calling player's current inventory and armor under the name given as the only
 * argument, through Methoden.addInv, then confirms in chat. Senders that are not players, players
 * lacking PvP.inv or PvP.*, and calls with any other argument count get only a message.
 */
package me.simon.cmd;

import me.simon.main.Haupt;
import me.simon.main.Methoden;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SaveInv implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String strg,String[] args) {
		if(s instanceof Player) {
			Player p = (Player)s;	
			if(p.hasPermission("PvP.inv")||p.hasPermission("PvP.*")){
				if(args.length == 1) {
					String inv = args[0];
					Methoden.addInv(inv,p.getInventory().getContents(),p.getInventory().getArmorContents());
					p.sendMessage(Haupt.prefix + " §aDu hast ein Inventar§8(§7" + inv + "§8) erstellt!");
				}else {
					p.sendMessage(Haupt.prefix + " §4Nutze §e/saveInv <Name>");
				}
			}else {
				p.sendMessage(Haupt.prefix + " §4Du besitzt nicht die Berechtigung, diesen Befehl auszuführen!");
			}
		}else {
			s.sendMessage(Haupt.prefix + " §4Du musst ein Spieler sein!");
		}
		// Every branch returns true, so Bukkit never prints the command's own usage text; the
		// usage hint is sent by hand instead.
		return true;
	}
}
