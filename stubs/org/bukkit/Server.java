// stubs/: a stand-in for a Minecraft server with the Bukkit 1.8.8 API: loads the plugin, plays it from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	static PrintStream out = System.out;
	/** What players and the console saw, colour codes left out, one entry a line. */
	public final List<String> output = new ArrayList<String>();
	public boolean stopped;
	final Map<String, Player> online = new LinkedHashMap<String, Player>();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final World world = new World("world");
	private final Location spawn = new Location(world, 0, 64, 0, 0, 0);
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.server = this;
	}

	/** Loads the plugin whose plugin.yml lies at url (a jar or a folder) and enables it. */
	@SuppressWarnings("unchecked")
	public void load(URL url) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(url);
		Map<String, Object> declared = (Map<String, Object>) loader.description.get("commands");
		for (String name : declared == null ? new ArrayList<String>() : declared.keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand());
		}
		plugins.add(loader.plugin);
		loader.plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Looks up the exact name among online players only, while Bukkit's getPlayer also matches a
	 * name prefix ignoring case.
	 */
	public Player getPlayer(String name) {
		return online.get(name);
	}

	/**
	 * Only prints, disables the plugins and sets stopped; tick and main must check the flag to
	 * halt, unlike a real shutdown.
	 */
	public void shutdown() {
		print("Stopping server");
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		stopped = true;
	}

	public void print(String text) {
		text = text.replaceAll("§.", "");
		output.add(text);
		out.println(text);
	}

	public void error(Throwable e) {
		print("Error: " + e);
		e.printStackTrace();
	}

	public synchronized void tick(int ticks) {
		for (int i = 0; i < ticks && !stopped; i++) {
			scheduler.tick();
		}
	}

	public void quit(Player p) {
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.");
		pluginManager.callEvent(e);
		online.remove(p.getName());
		p.playedBefore = true;
		p.closeInventory();
		announce(e.getQuitMessage());
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			print(message);
		}
	}

	/** One typed line: see the README. */
	public synchronized void line(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].startsWith("/")) {
				command(console, line.trim().substring(1));
			} else if (w[0].equals("join")) {
				Player p = players.get(w[1]);
				if (p == null) {
					players.put(w[1], p = new Player(w[1], spawn));
				}
				online.put(w[1], p);
				PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + w[1] + " joined the game.");
				pluginManager.callEvent(e);
				announce(e.getJoinMessage());
			} else if (w[0].equals("quit")) {
				quit(online.get(w[1]));
			} else if (w[0].equals("op")) {
				players.get(w[1]).setOp(true);
			} else if (w[0].equals("rain")) {
				result("rain", new WeatherChangeEvent());
			} else if (w[0].equals("look")) {
				print(players.get(w[1]).toString());
			} else if (online.containsKey(w[0]) && w.length > 1) {
				player(online.get(w[0]), w);
			} else {
				print("Unknown line");
			}
		} catch (Exception e) {
			error(e);
		}
	}

	private void player(Player p, String[] w) throws Exception {
		String action = w[1];
		if (action.startsWith("/")) {
			command(p, String.join(" ", Arrays.copyOfRange(w, 1, w.length)).substring(1));
		} else if (action.equals("moves")) {
			p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					Float.parseFloat(w[5]), Float.parseFloat(w[6])));
		} else if (action.equals("gets")) {
			ItemStack item = new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1);
			int slot = w.length > 4 ? Integer.parseInt(w[4]) : Arrays.asList(p.getInventory().getContents()).indexOf(null);
			p.getInventory().setItem(slot, item);
		} else if (action.equals("uses")) {
			pluginManager.callEvent(new PlayerInteractEvent(p, p.getInventory().getItem(Integer.parseInt(w[2]))));
		} else if (action.equals("clicks")) {
			int slot = Integer.parseInt(w[2]);
			Inventory inv = p.getOpenInventory() != null ? p.getOpenInventory().getTopInventory() : p.getInventory();
			if (!result(p.getName() + " clicks", new InventoryClickEvent(p, inv, slot))) {
				inv.setItem(slot, null);
			}
		} else if (action.equals("drags")) {
			result(p.getName() + " drags", new InventoryDragEvent(p));
		} else if (action.equals("drops")) {
			int slot = Integer.parseInt(w[2]);
			if (!result(p.getName() + " drops", new PlayerDropItemEvent(p))) {
				p.getInventory().setItem(slot, null);
			}
		} else if (action.equals("hungers")) {
			if (!result(p.getName() + " hungers", new FoodLevelChangeEvent())) {
				p.setFoodLevel(p.getFoodLevel() - 1);
			}
		} else if (action.equals("hits")) {
			damage(online.get(w[2]), new EntityDamageByEntityEvent(p, online.get(w[2]), 10), p);
		} else if (action.equals("shoots")) {
			damage(online.get(w[2]), new EntityDamageByEntityEvent(new Arrow(p), online.get(w[2]), 10), p);
		} else if (action.equals("falls")) {
			damage(p, new EntityDamageEvent(p, 10), null);
		} else {
			print("Unknown line");
		}
	}

	/** Calls the event and says whether it was cancelled. */
	private boolean result(String what, Cancellable event) {
		pluginManager.callEvent((org.bukkit.event.Event) event);
		print(what + ": " + (event.isCancelled() ? "cancelled" : "done"));
		return event.isCancelled();
	}

	private void command(CommandSender sender, String line) {
		String[] w = line.split(" +");
		PluginCommand command = getPluginCommand(w[0]);
		if (command == null || command.getExecutor() == null) {
			print("Unknown command");
		} else {
			// The returned boolean is ignored, while Bukkit sends the command's usage message when
			// onCommand returns false.
			command.getExecutor().onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}

	/** 10 damage unless cancelled; at health 0 the player dies and respawns at the world spawn. */
	private void damage(Player p, EntityDamageEvent e, Player killer) {
		if (result(p.getName() + " is hurt", e)) {
			return;
		}
		p.setHealth(Math.max(0, p.getHealth() - e.getDamage()));
		if (p.getHealth() > 0) {
			return;
		}
		p.killer = killer;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (int i = 0; i < 40; i++) {
			if (p.getInventory().getItem(i) != null) {
				drops.add(p.getInventory().getItem(i));
			}
		}
		PlayerDeathEvent death = new PlayerDeathEvent(p, drops, Math.min(p.getLevel() * 7, 100), p.getName() + " died");
		pluginManager.callEvent(death);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		announce(death.getDeathMessage());
		print(p.getName() + " drops " + drops.size() + " items and " + death.getDroppedExp() + " exp");
		// The respawn follows at once in the same call, while on Bukkit it waits until the client
		// asks to respawn.
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, spawn);
		pluginManager.callEvent(respawn);
		p.setHealth(20);
		p.teleport(respawn.getRespawnLocation());
	}

	/** Loads plugins/*.jar, ticks 20 times a second and reads lines from standard input. */
	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		final Server server = new Server();
		File[] jars = new File("plugins").listFiles();
		for (File jar : jars == null ? new File[0] : jars) {
			if (jar.getName().endsWith(".jar")) {
				server.load(jar.toURI().toURL());
			}
		}
		new Timer().scheduleAtFixedRate(new TimerTask() {
			public void run() {
				server.tick(1);
				if (server.stopped) {
					System.exit(0);
				}
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.line(line);
		}
	}
}
