/*
 * Checks the plugin's first start: the enable message and the config filled with defaults next to
 * the given Gamelength. It also checks the Stats table in the database and the lobby's waiting
 * message while only the console is there.
 */
package me.simon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import me.simon.main.Methoden;

import org.junit.jupiter.api.Test;

/** The plugin start: config, Stats table, commands, listeners and the lobby countdown. */
class StartTest extends ServerTest {
	@Override
	String config() {
		return "Game:\n  Gamelength: 1\n";
	}

	@Test
	void startSchreibtConfigUndTabelleUndZaehltDieLobby() throws Exception {
		assertTrue(ausgabe().endsWith("[Console] [PvP] Plugin aktiviert!"));
		// The written Gamelength of 1 is kept, while missing keys get defaults such as MinPlayer
		// 2.
		assertEquals("1", Methoden.getConfigText("Game.Gamelength"));
		assertEquals("2", Methoden.getConfigText("Game.MinPlayer"));
		assertEquals("localhost", Methoden.getConfigText("MySQL.Host"));
		try (Connection con = db()) {
			assertTrue(con.getMetaData().getTables(null, null, "Stats", null).next());
		}
		// After 200 ticks with nobody online the lobby asks for two more players.
		server.tick(200);
		assertEquals("[PvP] Warte auf 2 weitere Spieler!", ausgabe());
	}
}
