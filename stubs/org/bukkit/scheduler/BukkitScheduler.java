// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's ticks, 20 a second. */
public class BukkitScheduler {
	private final Map<Integer, long[]> times = new LinkedHashMap<Integer, long[]>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<Integer, Runnable>();
	private long tick;
	private int lastId;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, task);
		times.put(lastId, new long[] { tick + Math.max(delay, 1), period });
		return lastId;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return scheduleSyncDelayedTask(plugin, task, 0);
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
		times.remove(taskId);
	}

	/** One tick: runs each task that is due, and keeps the repeating ones. */
	public void tick() {
		tick++;
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			long[] time = times.get(id);
			if (time == null || time[0] > tick) {
				continue;
			}
			Runnable task = tasks.get(id);
			if (time[1] > 0) {
				time[0] += time[1];
			} else {
				cancelTask(id);
			}
			try {
				task.run();
			} catch (Throwable e) {
				Bukkit.getServer().error(e);
			}
		}
	}
}
