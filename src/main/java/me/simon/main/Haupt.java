/*
 * Runs as the Bukkit plugin entry point for a team PvP game and holds the static state that the
 * listeners, commands and the Methoden helpers share: the game status, the MySQL connection, one
 * player list per team plus spectators, a player-to-team map and points per team name. onEnable
 * runs in a fixed order. The config is saved before registerMySQL reads the connection settings
 * from the file on disk. The Stats table is created before listeners and commands can run, and the
 * status becomes "Lobby" right before the lobby counter starts.
 */
package me.simon.main;

import java.util.ArrayList;
import java.util.HashMap;

import me.simon.cmd.SaveInv;
import me.simon.cmd.SetSpawn;
import me.simon.cmd.Start;
import me.simon.events.DamageEvent;
import me.simon.events.DeathEvent;
import me.simon.events.FoodEvent;
import me.simon.events.ItemEvent;
import me.simon.events.JoinEvent;
import me.simon.events.QuitEvent;
import me.simon.events.WeatherEvent;
import me.simon.game.Lobby;
import me.simon.items.Teamauswahl;
import me.simon.mysql.MySQLCon;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Haupt extends JavaPlugin {
	/**
	 * Uses § color codes and is put in front of console messages.
	 */
	public static String prefix = "§7[§aPvP§7]";
	/**
	 * Stays empty until onEnable sets it to "Lobby".
	 */
	public static String status = "";
	public static MySQLCon mysql;

	/**
	 * Methoden.loadPlayer adds spectators here, and removeFromAllArrays never removes them.
	 */
	public static ArrayList<Player> spec = new ArrayList<Player>();
	public static ArrayList<Player> blue = new ArrayList<Player>();
	public static ArrayList<Player> red = new ArrayList<Player>();
	public static ArrayList<Player> green = new ArrayList<Player>();
	public static ArrayList<Player> yellow = new ArrayList<Player>();
	
	/**
	 * Keyed by Player objects, and removeFromAllArrays clears an entry together with the team
	 * lists.
	 */
	public static HashMap<Player, String> teamOfPlayer = new HashMap<Player, String>();
	/**
	 * Keyed by team name, and Methoden.getHighestValue picks the leading key from it.
	 */
	public static HashMap<String, Integer> points = new HashMap<String, Integer>();

	public void onEnable() {
		loadConfig();
		registerMySQL();
		registerEvents();
		registerCommands();
		status = "Lobby";
		Lobby.LobbyCounter();
		Bukkit.getConsoleSender().sendMessage(prefix + " §aPlugin aktiviert!");
	}

	public void onDisable() {
	}

	public void registerMySQL() {
		String host = Methoden.getConfigText("MySQL.Host");
		String db = Methoden.getConfigText("MySQL.Database");
		String user = Methoden.getConfigText("MySQL.User");
		String pw = Methoden.getConfigText("MySQL.Password");
		// A missing or non-numeric port makes Integer.valueOf throw NumberFormatException, which
		// aborts onEnable before the listeners are registered.
		Integer port = Integer.valueOf(Methoden.getConfigText("MySQL.Port"));
		mysql = new MySQLCon(host, db, user, pw, port);
		// IF NOT EXISTS makes this safe to repeat on every enable, and existing stats rows are
		// kept.
		mysql.update(
				"CREATE TABLE IF NOT EXISTS Stats(UUID varchar(64), Punkte int, Kills int, Deaths int, Games int, Wins int)");
	}

	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinEvent(), this);
		pm.registerEvents(new QuitEvent(), this);
		pm.registerEvents(new DeathEvent(), this);
		pm.registerEvents(new DamageEvent(), this);
		pm.registerEvents(new ItemEvent(), this);
		pm.registerEvents(new WeatherEvent(), this);
		pm.registerEvents(new FoodEvent(), this);
		pm.registerEvents(new Teamauswahl(), this);
	}

	public void registerCommands() {
		// Each command name must be declared in plugin.yml, otherwise getCommand returns null and
		// this line throws.
		getCommand("setSpawn").setExecutor(new SetSpawn());
		getCommand("saveInv").setExecutor(new SaveInv());
		getCommand("start").setExecutor(new Start());
	}

	public void loadConfig() {
		// copyDefaults together with saveConfig writes the bundled default keys into the config
		// file, so getConfigText can find them.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
