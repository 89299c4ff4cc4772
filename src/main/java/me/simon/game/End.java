/*
 * Runs the restart countdown after a round ends. A task repeats once a second, broadcasts restart
 * warnings, and at zero kicks every online player and shuts the server down.
 */
package me.simon.game;

import me.simon.main.Haupt;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class End {

	static int end;
	static int endtime = 21;

	public static void EndCounter() {
		end = Bukkit.getScheduler().scheduleSyncRepeatingTask(Haupt.getPlugin(Haupt.class), new Runnable() {

			public void run() {
				// endtime starts at 21, so the first run, one second after scheduling, lands on 20
				// and announces it.
				endtime--;
				if (endtime == 20 || endtime == 15 || endtime == 10 || endtime == 5 || endtime == 4 || endtime == 3
						|| endtime == 2 || endtime == 1) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDer Server restartet in §e" + endtime + " Sekunden§a!");
				} else if (endtime == 0) {
					Bukkit.broadcastMessage(Haupt.prefix + " §aDer Server restartet jetzt§a!");
					for (Player p : Bukkit.getOnlinePlayers()) {
						p.kickPlayer("§cDas Spiel ist vorbei!");
					}
					Haupt.getPlugin(Haupt.class).getServer().shutdown();
					Bukkit.getScheduler().cancelTask(end);
				}

			}
		}, 20, 20);

	}
}
