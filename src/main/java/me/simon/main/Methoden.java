/*
 * Groups static helpers that reset and place players, read config values, and store inventories
 * and spawn points as YAML files under plugins/PvP. Inventory files hold an Items and an Armors
 * count plus indexed Item.N and Armor.N entries. Spawn files hold coordinates, yaw, pitch and a
 * world name. The file names are the uppercased names passed in. Every read goes to disk again, so
 * no data is cached. Team placement reads the membership lists kept in Haupt.
 */
package me.simon.main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Methoden {
	/**
	 * Clears the inventory and armor and resets level, exp, food and health first. With spec true
	 * the player goes to spectator mode, is added to Haupt.spec and is sent to the "Spec" spawn.
	 * Otherwise the player gets adventure mode, the team-selection paper in hotbar slot 4, and the
	 * "Hauptspawn" spawn.
	 */
	public static void loadPlayer(final Player p, boolean spec) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setLevel(0);
		p.setExp(0);
		p.setFoodLevel(20);
		p.setHealth(20);
		if (spec) {
			p.setGameMode(GameMode.SPECTATOR);
			p.setFlying(true);
			// Has no duplicate check, so calling loadPlayer twice for a spectator lists them
			// twice.
			Haupt.spec.add(p);
			Methoden.teleport(p, "Spec");
		} else {
			p.setGameMode(GameMode.ADVENTURE);
			p.getInventory().setItem(4, ItemMethoden.CreateItemMaterial(Material.PAPER, 0, 1, "§aTeamauswahl", "§8Team auswählen bzw. beitreten"));
			Methoden.teleport(p, "Hauptspawn");
		}

	}
	
	public static void teleport(final Player p, final String spawn){
		if(p.hasPlayedBefore()){
			p.teleport(Methoden.getSpawn(spawn));
		}else{
			// first-time players are teleported a few ticks later
			Bukkit.getScheduler().scheduleSyncDelayedTask(Haupt.getPlugin(Haupt.class), new Runnable() {
				@Override
				public void run(){
					p.teleport(Methoden.getSpawn(spawn));
				}
			}, 3);
		}
	}

	/**
	 * Checks the team lists in the order blue, red, yellow, green, so a player in two lists ends
	 * at the later spawn, and a player in none keeps the kit but stays in place.
	 */
	public static void rdyPlayer(Player p) {
		p.setExp(0);
		p.setLevel(0);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		// getInv returns an empty inventory when no KIT file exists.
		p.getInventory().setContents(Methoden.getInv("Kit"));
		// Without a Kit file getArmorInv returns null, the same value used just above to clear the
		// armor.
		p.getInventory().setArmorContents(Methoden.getArmorInv("Kit"));
		if (Haupt.blue.contains(p)) {
			p.teleport(Methoden.getSpawn("Blau"));
		}
		if (Haupt.red.contains(p)) {
			p.teleport(Methoden.getSpawn("Rot"));
		}
		if (Haupt.yellow.contains(p)) {
			p.teleport(Methoden.getSpawn("Gelb"));
		}
		if (Haupt.green.contains(p)) {
			p.teleport(Methoden.getSpawn("Grün"));
		}
	}

	/**
	 * Returns null for an empty map. Because the test is >=, a tie goes to whichever entry the
	 * HashMap iterates last. For example, with {Blau=3, Rot=3} either key can win depending on
	 * iteration order.
	 */
	public static String getHighestValue(HashMap<String, Integer> hashMap) {
		if (hashMap.isEmpty())
			return null;
		Integer highestValue = null;
		String keyString = null;
		for (Map.Entry<String, Integer> checking : hashMap.entrySet()) {
			// The first entry seeds the maximum, and it then passes the >= test itself, so
			// keyString is always set when the map is not empty.
			if (highestValue == null) {
				highestValue = checking.getValue();
			}
			if (checking.getValue() >= highestValue) {
				highestValue = checking.getValue();
				keyString = checking.getKey();
			}
		}
		// Only "Blau" gets a color code, and every other key is returned unchanged.
		if (keyString.equalsIgnoreCase("Blau")) {
			return ("§b" + keyString);
		} else if (keyString.equalsIgnoreCase("Rot")) {
			return (keyString);
		} else if (keyString.equalsIgnoreCase("Gelb")) {
			return (keyString);
		} else if (keyString.equalsIgnoreCase("Grün")) {
			return (keyString);
		} else {
			return (keyString);
		}
	}

	/**
	 * Every online player gets the kit and the sound, but only players in the four team lists are
	 * teleported, so spectators and players without a team stay where they are.
	 */
	public static void rdyPlayers() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.setExp(0);
			p.setLevel(0);
			p.playSound(p.getLocation(), Sound.NOTE_BASS_DRUM, 50, 50);
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			p.getInventory().setContents(Methoden.getInv("Kit"));
			p.getInventory().setArmorContents(Methoden.getArmorInv("Kit"));
		}
		for (Player blau : Haupt.blue) {
			blau.teleport(Methoden.getSpawn("Blau"));
		}
		for (Player rot : Haupt.red) {
			rot.teleport(Methoden.getSpawn("Rot"));
		}
		for (Player gelb : Haupt.yellow) {
			gelb.teleport(Methoden.getSpawn("Gelb"));
		}
		for (Player grün : Haupt.green) {
			grün.teleport(Methoden.getSpawn("Grün"));
		}

	}

	/**
	 * ArrayList.remove drops only the first occurrence, and Haupt.spec is left untouched.
	 */
	public static void removeFromAllArrays(Player p) {
		Haupt.blue.remove(p);
		Haupt.red.remove(p);
		Haupt.green.remove(p);
		Haupt.yellow.remove(p);
		Haupt.teamOfPlayer.remove(p);
	}

	/**
	 * Re-reads the file on every call. When the file is missing, the error is only logged and
	 * loading continues on an empty configuration, so getString returns null.
	 */
	public static String getConfigText(String path) {
		File file = new File("plugins//PvP//config.yml");
		if (file.exists() == false) {
			Bukkit.getConsoleSender().sendMessage("§4Error: §cConfig exestiert nicht!");
		}

		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		return cfg.getString(path);
	}

	/**
	 * Because the name is uppercased, "kit" and "Kit" share KIT.yml. Each count is incremented
	 * once per slot, so 36 slots give Items=36 and keys Item.0 to Item.35. A null slot sets no
	 * value, so it reads back as an empty slot.
	 */
	public static void addInv(String name, ItemStack[] contents, ItemStack[] armorcontents) {
		File ordner = new File("plugins//PvP//");
		if (ordner.exists() == false) {
			// mkdir creates only one level, so the parent folder has to exist before the Invs
			// folder is made.
			ordner.mkdir();
		}
		File ordner1 = new File("plugins//PvP//Invs//");
		if (ordner1.exists() == false) {
			ordner1.mkdir();
		}
		File file = new File("plugins//PvP//Invs//" + name.toUpperCase() + ".yml");
		if (file.exists() == false) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Counts are reset before the loops. Old Item.N keys beyond the new count can stay in the
		// file, but readers ignore them because they stop at the count.
		cfg.set("Items", 0);
		cfg.set("Armors", 0);
		for (int i = 0; i < contents.length; i++) {
			cfg.set("Item." + i, contents[i]);
			cfg.set("Items", cfg.getInt("Items") + 1);
		}
		for (int i = 0; i < armorcontents.length; i++) {
			cfg.set("Armor." + i, armorcontents[i]);
			cfg.set("Armors", cfg.getInt("Armors") + 1);
		}
		try {

			cfg.save(file);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void remInv(String name) {
		File file = new File("plugins//PvP//Invs//" + name.toUpperCase() + ".yml");
		// The result of delete is ignored, so a missing file is silently skipped.
		file.delete();
	}

	/**
	 * Returns null when the file is missing, unlike getInv, which returns an empty array.
	 */
	public static ItemStack[] getArmorInv(String name) {
		ItemStack[] items = null;
		File file = new File("plugins//PvP//Invs//" + name.toUpperCase() + ".yml");
		if (file.exists()) {

			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			int size = cfg.getInt("Armors");
			items = new ItemStack[size];
			for (int i = 0; i < size; i++) {
				items[i] = cfg.getItemStack("Armor." + i);
			}
			return items;
		}
		return items;
	}

	/**
	 * Returns an empty array if the file is missing; array length comes from the stored Items count.
	 */
	public static ItemStack[] getInv(String name) {
		ItemStack[] items = new ItemStack[0];
		File file = new File("plugins//PvP//Invs//" + name.toUpperCase() + ".yml");
		if (file.exists()) {
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			int size = cfg.getInt("Items");
			items = new ItemStack[size];
			for (int i = 0; i < size; i++) {
				items[i] = cfg.getItemStack("Item." + i);
			}
			return items;
		}
		return items;
	}

	/**
	 * Creates the folders and file the same way as addInv, then overwrites the stored coordinates,
	 * yaw, pitch and world name of the named spawn.
	 */
	public static void addSpawn(String spawnname, Location loc) {
		File ordner = new File("plugins//PvP//");
		if (ordner.exists() == false) {
			ordner.mkdir();
		}
		File ordner1 = new File("plugins//PvP//Spawns//");
		if (ordner1.exists() == false) {
			ordner1.mkdir();
		}
		File file = new File("plugins//PvP//Spawns//" + spawnname.toUpperCase() + ".yml");
		if (file.exists() == false) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println(loc.getYaw());
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Spawn.X", loc.getX());
		cfg.set("Spawn.Y", loc.getY());
		cfg.set("Spawn.Z", loc.getZ());
		cfg.set("Spawn.YAW", loc.getYaw());
		cfg.set("Spawn.PITCH", loc.getPitch());
		cfg.set("Spawn.WORLD", loc.getWorld().getName());
		try {

			cfg.save(file);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void remSpawn(String spawnname) {
		File file = new File("plugins//PvP//Spawns//" + spawnname.toUpperCase() + ".yml");
		file.delete();
	}

	/**
	 * Returns null when no file exists for the name. Yaw and pitch are read back as strings and
	 * parsed with Float.valueOf, which throws if either key is absent. If the named world is not
	 * loaded, Bukkit.getWorld returns null and the Location has no world.
	 */
	public static Location getSpawn(String spawnname) {
		Location loc = null;
		File file = new File("plugins//PvP//Spawns//" + spawnname.toUpperCase() + ".yml");
		if (file.exists()) {
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			String world = cfg.getString("Spawn.WORLD");
			double x = cfg.getDouble("Spawn.X");
			double y = cfg.getDouble("Spawn.Y");
			double z = cfg.getDouble("Spawn.Z");
			String yaw = cfg.getString("Spawn.YAW");
			String pitch = cfg.getString("Spawn.PITCH");
			System.out.println(yaw);
			loc = new Location(Bukkit.getWorld(world), x, y, z, Float.valueOf(yaw), Float.valueOf(pitch));
			System.out.println(loc.getYaw());
		}
		return loc;
	}
}
