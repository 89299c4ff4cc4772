// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

/** An op has every permission, other players none. */
public class Player extends HumanEntity implements CommandSender, ProjectileSource {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op, flying;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level, foodLevel = 20;
	private float exp;
	private double health = 20;
	private InventoryView open;
	/** Set by the server: whether he was here before, and who hit him last. */
	public boolean playedBefore;
	public Player killer;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** Offline mode's UUID, made from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().print(name + " kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		return open = new InventoryView(inventory);
	}

	public InventoryView getOpenInventory() {
		return open;
	}

	public void closeInventory() {
		open = null;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	/**
	 * Accepts true here, unlike Bukkit, which throws IllegalArgumentException if flight is not
	 * allowed.
	 */
	public void setFlying(boolean value) {
		flying = value;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Keeps any value, unlike Bukkit, which throws IllegalArgumentException outside 0 to the
	 * maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * Does nothing here, unlike Bukkit, which sends the sound to the player's client.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	@Override
	public String toString() {
		return name + " at " + location + ", " + gameMode + ", flying " + flying + ", level " + level + ", exp " + exp
				+ ", health " + health + ", food " + foodLevel + inventory
				+ (open != null ? "\n  open: " + open.getTopInventory().getTitle() : "");
	}
}
