/*
 * Removes the leaving player from the team lists and empties their inventory and armor, then
 * announces the leave unless a game is running and the player is a spectator in Haupt.spec.
 */
package me.simon.events;

import me.simon.main.Haupt;
import me.simon.main.Methoden;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage("");
		// Removed from every team list first; Haupt.spec keeps a spectator for the check below.
		Methoden.removeFromAllArrays(p);
		// Inventory and armor are emptied on quit, so nothing carries over to the player's next
		// join.
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		
		if(Haupt.status.equalsIgnoreCase("Lobby")||Haupt.status.equalsIgnoreCase("End")) {
			e.setQuitMessage(Haupt.prefix + " §e"+p.getName()+" §ahat das Spiel verlassen!");
		}else {
			if(!Haupt.spec.contains(p)) {
				e.setQuitMessage(Haupt.prefix + " §e"+p.getName()+" §ahat das Spiel verlassen!");
			}
		}
		
	}
}
