/*
 * Stores the player's current location as a named spawn through Methoden.addSpawn. Only the names
 * Hauptspawn, Gelb, Blau, Grün, Rot and Spec pass, compared ignoring case, and any arguments after
 * the first are ignored.
 */
package me.simon.cmd;

import me.simon.main.Haupt;
import me.simon.main.Methoden;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String strg,String[] args) {
		if(s instanceof Player) {
			Player p = (Player)s;	
			if(p.hasPermission("PvP.setSpawn")||p.hasPermission("PvP.*")){
				if(args.length == 0) {
					p.sendMessage(Haupt.prefix + " §4Nutze §e/setSpawn <Hauptspawn/Gelb/Blau/Grün/Rot/Spec>");
				}else if(args.length >= 1){
					if(!args[0].equalsIgnoreCase("Gelb")&&!args[0].equalsIgnoreCase("Blau")&&!args[0].equalsIgnoreCase("Grün")&&!args[0].equalsIgnoreCase("Rot")&&!args[0].equalsIgnoreCase("Hauptspawn")&&!args[0].equalsIgnoreCase("Spec")) {
						p.sendMessage(Haupt.prefix + " §4Nutze §e/setSpawn <Hauptspawn/Gelb/Blau/Grün/Rot/Spec>");
					}else {
						// args[0] is stored exactly as typed, so /setSpawn rot saves under rot
						// rather than Rot.
						Methoden.addSpawn(args[0], p.getLocation());
						p.sendMessage(Haupt.prefix + " §aDu hast erfolgreich einen Spawn§8(§7" + args[0] + "§8) §agesetzt!");
					}
				}
			}else {
				p.sendMessage(Haupt.prefix + " §4Du besitzt nicht die Berechtigung, diesen Befehl auszuführen!");
			}
		}else {
			s.sendMessage(Haupt.prefix + " §4Du musst ein Spieler sein!");
		}
		return true;
	}
}
