/*
 * Adds an amount to one counter column of a player's Stats row through Haupt.mysql. Each public
 * method names its column, and the private add first inserts a zero row when the UUID has none.
 */
package me.simon.mysql;

import me.simon.main.Haupt;

/**
 * One Stats row per player UUID, created with zeros on first use.
 */
public class Stats {
	public static void addKills(String uuid, int amount) {
		add(uuid, "Kills", amount);
	}

	public static void addDeaths(String uuid, int amount) {
		add(uuid, "Deaths", amount);
	}

	public static void addPoints(String uuid, int amount) {
		add(uuid, "Punkte", amount);
	}

	public static void addGames(String uuid, int amount) {
		add(uuid, "Games", amount);
	}

	public static void addWins(String uuid, int amount) {
		add(uuid, "Wins", amount);
	}

	private static void add(String uuid, String spalte, int amount) {
		Haupt.mysql.update("INSERT INTO Stats(UUID, Punkte, Kills, Deaths, Games, Wins) SELECT ?, 0, 0, 0, 0, 0 FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM Stats WHERE UUID = ?)", uuid, uuid);
		// The column is joined into the SQL text because a column name cannot be a ? parameter.
		// Only the five literal names above reach it. For example, addKills(u, 1) on a new UUID
		// inserts 0,0,0,0,0 and then sets Kills to 1.
		Haupt.mysql.update("UPDATE Stats SET " + spalte + " = " + spalte + " + ? WHERE UUID = ?", amount, uuid);
	}
}
