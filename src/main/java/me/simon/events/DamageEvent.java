/*
 * Cancels all entity damage while Haupt.status is Lobby or End, ignoring case. In any other state,
 * a melee or arrow hit on a player is cancelled when the attacker or the arrow's shooter maps to
 * the same value in Haupt.teamOfPlayer.
 */
package me.simon.events;

import me.simon.main.Haupt;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvent implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(Haupt.status.equalsIgnoreCase("Lobby") || Haupt.status.equalsIgnoreCase("End")) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDamageEntity(EntityDamageByEntityEvent e) {
		if(Haupt.status.equalsIgnoreCase("Lobby") || Haupt.status.equalsIgnoreCase("End")) {
			e.setCancelled(true);
		}else {
			// team protection only applies to damaged players
			if(!(e.getEntity() instanceof Player)) {
				return;
			}
			Player p = (Player)e.getEntity();
			if(e.getDamager() instanceof Player) {
				Player k = (Player)e.getDamager();
				// Compared with ==, so two players both absent from teamOfPlayer get null for each
				// and count as one team.
				if(Haupt.teamOfPlayer.get(p) == Haupt.teamOfPlayer.get(k)) {
					e.setCancelled(true);
				}
			}
			
			// An arrow is judged by its shooter; arrows from shooters that are not players are
			// never cancelled here.
			if(e.getDamager() instanceof Arrow) {
				Arrow em = (Arrow)e.getDamager();
				if(em.getShooter() instanceof Player) {
					Player k = (Player)em.getShooter();
					if(Haupt.teamOfPlayer.get(p) == Haupt.teamOfPlayer.get(k)) {
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
