/*
 * Lets a permitted player shorten the lobby countdown by writing 11 into the shared static field
 * Lobby.lobbytime.
 */
package me.simon.cmd;

import me.simon.game.Lobby;
import me.simon.main.Haupt;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Start implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String strg,String[] args) {
		if(s instanceof Player) {
			Player p = (Player)s;	
			if(p.hasPermission("PvP.start")||p.hasPermission("PvP.*")){
				// A countdown already at 11 or lower is left alone, so the command can only
				// shorten it: with 30 left it jumps to 11, with 8 left it refuses.
				if(Lobby.lobbytime <= 11) {
					p.sendMessage(Haupt.prefix +" §4Das Spiel startet bereits!");
				}else {
					p.sendMessage(Haupt.prefix +" §aDu hast das Spiel gestartet!");
					Lobby.lobbytime = 11;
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
