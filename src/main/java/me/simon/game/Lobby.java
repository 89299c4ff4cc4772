/*
 * Runs the pre-game countdown with a task that repeats once a second. While fewer than
 * Game.MinPlayer players are online, it holds the timer. Otherwise it counts down on every
 * player's level bar, with chat and drum-sound alerts. At zero it readies players, starts Game's
 * counter, sets Haupt.status to "Game" and cancels itself.
 */
package me.simon.game;

import me.simon.main.Haupt;
import me.simon.main.Methoden;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Lobby {

	static int lobby;
	public static int lobbytime = 70 + 1;

	public static void LobbyCounter() {
		lobby = Bukkit.getScheduler().scheduleSyncRepeatingTask(Haupt.getPlugin(Haupt.class), new Runnable() {

			public void run() {
				lobbytime--;
				if (Bukkit.getOnlinePlayers().size() < Integer.valueOf(Methoden.getConfigText("Game.MinPlayer"))
						|| Bukkit.getOnlinePlayers().isEmpty()) {
					for (Player p : Bukkit.getOnlinePlayers()) {
						p.setLevel(0);
						p.setExp(0);
					}
					// While waiting, the timer cycles between 71 and 61. The missing-player count
					// is therefore broadcast every ten seconds, and the real countdown does not
					// advance.
					if (lobbytime <= 60 + 1) {
						int fehlendeSpieler = (Integer.valueOf(Methoden.getConfigText("Game.MinPlayer"))
								- (Bukkit.getOnlinePlayers().size()));
						Bukkit.broadcastMessage(Haupt.prefix + " §cWarte auf §e" + fehlendeSpieler
								+ " §cweitere Spieler!");
						lobbytime = 70 + 1;
					}

					return;
				}
				if (lobbytime <= 60 + 1) {
					for (Player p : Bukkit.getOnlinePlayers()) {
						p.setLevel(lobbytime);
						p.setExp(0);
					}
				} else {
					// Once enough players are present, any value above 61 jumps straight to 61.
					// The next run then announces 60, so the spoken countdown starts there.
					lobbytime = 60 + 1;
				}
				if (lobbytime == 60 || lobbytime == 30 || lobbytime == 15 || lobbytime == 10 || lobbytime == 5
						|| lobbytime == 4 || lobbytime == 3 || lobbytime == 2 || lobbytime == 1) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel startet in §e" + lobbytime + " Sekunden§a!");
					for (Player p : Bukkit.getOnlinePlayers()) {
						p.playSound(p.getLocation(), Sound.NOTE_BASS_DRUM, 50, 50);
					}
				} else if (lobbytime == 0) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDas Spiel startet jetzt§a!");

					for (Player p : Bukkit.getOnlinePlayers()) {
						p.setExp(0);
						p.setLevel(0);
						p.playSound(p.getLocation(), Sound.NOTE_BASS_DRUM, 50, 50);

					}
					Methoden.rdyPlayers();
					
					Game.GameCounter();
					Haupt.status = "Game";
					Bukkit.getScheduler().cancelTask(lobby);
					return;
				}
			}
		}, 20, 20);

	}

}
