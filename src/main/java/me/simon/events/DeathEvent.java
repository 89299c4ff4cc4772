/*
 * On a player's death, records a death for them in Stats and removes their drops. If a player
 * killed them, each team list holding the killer gains one point in Haupt.points, the killer gets
 * one kill and 200 points in Stats, and a kill message replaces the default. On respawn,
 * Methoden.rdyPlayer is scheduled as a sync task, so it runs after the respawn event has finished.
 */
package me.simon.events;

import me.simon.main.Haupt;
import me.simon.main.Methoden;
import me.simon.mysql.Stats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DeathEvent implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = e.getEntity();
			
			Stats.addDeaths(p.getUniqueId().toString(), 1);
			
			// Nothing drops on death: no experience orbs and an empty item list.
			e.setDroppedExp(0);
			e.getDrops().clear();
			
			if(p.getKiller() instanceof Player) {
				Player k = p.getKiller();
				if(Haupt.blue.contains(k)) {
					// A missing entry counts as 0, so a team's first kill stores 1 and a team at 4
					// goes to 5.
					Integer points = Haupt.points.get("Blau");
					Haupt.points.remove("Blau");
					Haupt.points.put("Blau", points == null ? 1 : points + 1);
				}
				// Separate ifs rather than else-if: a killer listed in two team lists scores for
				// both teams.
				if(Haupt.red.contains(k)) {
					Integer points = Haupt.points.get("Rot");
					Haupt.points.remove("Rot");
					Haupt.points.put("Rot", points == null ? 1 : points + 1);
				}
				if(Haupt.green.contains(k)) {
					Integer points = Haupt.points.get("Grün");
					Haupt.points.remove("Grün");
					Haupt.points.put("Grün", points == null ? 1 : points + 1);
				}
				if(Haupt.yellow.contains(k)) {
					Integer points = Haupt.points.get("Gelb");
					Haupt.points.remove("Gelb");
					Haupt.points.put("Gelb", points == null ? 1 : points + 1);
				}
				e.setDeathMessage(Haupt.prefix +" §e" + p.getDisplayName()+" §cwurde von §e" + k.getDisplayName()+ " §cgetötet!");
				
				Stats.addKills(k.getUniqueId().toString(), 1);
				Stats.addPoints(k.getUniqueId().toString(), 200);
			}else {
				e.setDeathMessage(Haupt.prefix +" §e" + p.getDisplayName()+" §cist gestorben!");
			}
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		Bukkit.getScheduler().scheduleSyncDelayedTask(Haupt.getPlugin(Haupt.class), new Runnable() {
			@Override
			public void run() {
				Methoden.rdyPlayer(p);				
			}
			
		});
	}
	
}
