/*
 * Runs the timed match phase that Lobby starts. A repeating task counts gametime down once a
 * second and announces the time left. The round ends either when the clock reaches zero or when no
 * player is online. Both endings copy Haupt.points into teamPoints and announce the
 * highest-scoring team. They then reset every player to adventure mode at the main spawn with an
 * empty inventory, start End's restart countdown, set Haupt.status to "End" and cancel this task.
 * Only the timed ending records games played and wins.
 */
package me.simon.game;

import java.util.HashMap;

import me.simon.main.Haupt;
import me.simon.main.Methoden;
import me.simon.mysql.Stats;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Game {

	static int game;
	static int gametime = 60 + 1;
	static HashMap<String, Integer> teamPoints = new HashMap<>();

	public static void GameCounter() {
		// Game.Gamelength is read as minutes, and the extra second is used up by the first
		// decrement. A value of 15 gives 901, so the first run sees 900 and sends the 15-minute
		// message.
		gametime = (Integer.valueOf(Methoden.getConfigText("Game.Gamelength")) * 60) + 1;
		game = Bukkit.getScheduler().scheduleSyncRepeatingTask(Haupt.getPlugin(Haupt.class), new Runnable() {

			public void run() {
				gametime--;
				// This is checked before the time announcements, so an empty server ends the round
				// on the next tick whatever the clock shows.
				if (Bukkit.getOnlinePlayers().size() < 1) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel ist zu Ende!");
					for (String s : Haupt.points.keySet()) {
						teamPoints.put(s, Haupt.points.get(s));
					}
					if (Methoden.getHighestValue(teamPoints) != null) {
						Bukkit.broadcastMessage(Haupt.prefix + " §aDas " + Methoden.getHighestValue(teamPoints)
								+ "e Team §ahat gewonnen!");
					} else {
						Bukkit.broadcastMessage(Haupt.prefix + " §aEs hat kein Team gewonnen!");
					}
					for (Player p : Bukkit.getOnlinePlayers()) {
						p.setGameMode(GameMode.ADVENTURE);
						p.teleport(Methoden.getSpawn("Hauptspawn"));
						p.getInventory().clear();
						p.getInventory().setArmorContents(null);
					}
					End.EndCounter();
					Haupt.status = "End";
					Bukkit.getScheduler().cancelTask(game);
					return;
				}
				if (gametime == 900) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel endet in §e15 Minuten§a!");
				}
				if (gametime == 600) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel endet in §e10 Minuten§a!");
				}
				if (gametime == 300) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel endet in §e5 Minuten§a!");
				}
				if (gametime == 60 || gametime == 30 || gametime == 15 || gametime == 10 || gametime == 5
						|| gametime == 4 || gametime == 3 || gametime == 2 || gametime == 1) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel endet in §e" + gametime + " Sekunden§a!");
				} else if (gametime == 0) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel ist zu Ende!");
					for (String s : Haupt.points.keySet()) {
						teamPoints.put(s, Haupt.points.get(s));
					}
					for (Player p : Bukkit.getOnlinePlayers()) {
						Stats.addGames(p.getUniqueId().toString(), 1);
					}
					if (Methoden.getHighestValue(teamPoints) != null) {
						Bukkit.broadcastMessage(Haupt.prefix + " §aDas " + Methoden.getHighestValue(teamPoints)
								+ "e Team §ahat gewonnen!");
						for (Player p : Bukkit.getOnlinePlayers()) {
							// Color codes are stripped, each § together with the character after
							// it, so the winning key can match the plain team name that joinTeam
							// stores in teamOfPlayer.
							if (Methoden.getHighestValue(teamPoints).replaceAll("§.", "").equals(Haupt.teamOfPlayer.get(p))) {
								Stats.addWins(p.getUniqueId().toString(), 1);
							}
						}
					} else {
						Bukkit.broadcastMessage(Haupt.prefix + " §aEs hat kein Team gewonnen!");
					}
					for (Player p : Bukkit.getOnlinePlayers()) {
						p.setGameMode(GameMode.ADVENTURE);
						p.teleport(Methoden.getSpawn("Hauptspawn"));
						p.getInventory().clear();
						p.getInventory().setArmorContents(null);
					}
					End.EndCounter();
					Haupt.status = "End";
					Bukkit.getScheduler().cancelTask(game);
					return;
				}

			}
		}, 20, 20);

	}
}
