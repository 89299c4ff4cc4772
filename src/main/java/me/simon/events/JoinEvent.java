/*
 * Sets the join message and prepares the joining player by game state: in Lobby an announced
 * loadPlayer(p, false), in End a reset to an empty adventure-mode player at Hauptspawn, otherwise
 * an unannounced loadPlayer(p, true).
 */
package me.simon.events;

import me.simon.main.Haupt;
import me.simon.main.Methoden;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Cleared first; only the Lobby branch sets a visible message.
		e.setJoinMessage("");
		if(Haupt.status.equalsIgnoreCase("Lobby")) {
			e.setJoinMessage(Haupt.prefix + " §e"+p.getName()+" §ahat das Spiel betreten!");
			Methoden.loadPlayer(p, false);
		}else if(Haupt.status.equalsIgnoreCase("End")) {
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			p.setLevel(0);
			p.setExp(0);
			p.setFoodLevel(20);
			p.setHealth(20);
			p.setGameMode(GameMode.ADVENTURE);
			Methoden.teleport(p, "Hauptspawn");
		}else {
			Methoden.loadPlayer(p, true);
		}
	}
}
