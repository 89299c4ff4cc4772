/*
 * Plays whole rounds with one player allowed per team. The rounds cover the start at team spawns,
 * a kill or a fall, the end with its winner and Stats rows, and the restart countdown that kicks
 * players and stops the server.
 */
package me.simon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Join, quit, teams, the three countdowns, deaths and the stats. */
class RundeTest extends ServerTest {
	/**
	 * A limit of one per team is what makes Admin's click on Anna's Blau fail.
	 */
	@Override
	String config() {
		return "Game:\n  MaxPlayerInTeam: 1\n";
	}

	/**
	 * The state line is removed from output, so the next zeigt or ausgabe does not see it.
	 */
	String look(String name) {
		zeilen("look " + name);
		return server.output.remove(server.output.size() - 1);
	}

	@Test
	void rundeMitKill() throws Exception {
		teams();
		zeilen("Admin uses 4");
		ItemStack blau = server.getPlayer("Admin").getOpenInventory().getTopInventory().getItem(1);
		// Blau's wool shows its 1 of 1 filling, and the lore lists Anna.
		assertEquals("WOOL:3 x1 §bBlau §8[§71§8/§71§8]", blau.toString());
		assertEquals("[§7• Anna]", blau.getItemMeta().getLore().toString());
		zeilen("Admin clicks 1");
		zeigt("[Admin] [PvP] Dieses Team ist voll!");
		zeilen("Admin /start");
		server.tick(220);
		zeigt("Das Spiel startet in 10 Sekunden!", "Das Spiel startet jetzt!");
		// At the start Anna is moved to the Blau spawn that teams() set at x 10.
		assertTrue(look("Anna").startsWith("Anna at world 10.0 64.0 0.0 0.0 0.0, ADVENTURE"));
		// Ben has the saved kit: the sword, the team paper in slot 4 and the helmet in armour slot
		// 39.
		assertTrue(look("Ben").endsWith("slot 0: IRON_SWORD:0 x1\n  slot 4: PAPER:0 x1 Teamauswahl\n  slot 39: IRON_HELMET:0 x1"));
		// Two hits of 10 take Ben from 20 health to 0. The kill message names Anna, and nothing
		// drops.
		zeilen("Anna hits Ben", "Anna hits Ben");
		zeigt("[PvP] Ben wurde von Anna getötet!", "Ben drops 0 items and 0 exp");
		// One tick later Ben is back at the Rot spawn at x -10 with full health and the kit again.
		server.tick(1);
		assertTrue(look("Ben").startsWith("Ben at world -10.0 64.0 0.0 0.0 0.0, ADVENTURE, flying false, level 0, "
				+ "exp 0.0, health 20.0, food 20\n  slot 0: IRON_SWORD"));
		// With Anna's kill, Blau wins when the fifteen minutes run out; rundeOhneKill shows no
		// winner without a kill.
		server.tick(15 * 60 * 20 + 20);
		zeigt("Das Spiel endet in 15 Minuten!", "Das Spiel endet in 10 Minuten!", "Das Spiel endet in 1 Sekunden!",
				"Das Spiel ist zu Ende!", "[PvP] Das Blaue Team hat gewonnen!");
		assertEquals("Anna at world 0.0 64.0 0.0 0.0 0.0, ADVENTURE, flying false, level 0, exp 0.0, health 20.0, food 20",
				look("Anna"));
		// The fields are row count, Punkte, Kills, Deaths, Games and Wins. Anna has 200 points,
		// one kill, one game and one win, Ben has one death and one game, and teamless Admin has
		// one game.
		assertEquals("1 200 1 0 1 1", stats("Anna"));
		assertEquals("1 0 0 1 1 0", stats("Ben"));
		assertEquals("1 0 0 0 1 0", stats("Admin"));
		// Twenty-one seconds cover the 20-second restart countdown, which kicks the online players
		// and shuts down.
		server.tick(21 * 20);
		zeigt("Der Server restartet in 20 Sekunden!", "Der Server restartet jetzt!", "Admin kicked: Das Spiel ist vorbei!",
				"[PvP] Admin hat das Spiel verlassen!", "Ben kicked: Das Spiel ist vorbei!", "Stopping server");
		assertTrue(server.stopped);
	}

	@Test
	void rundeOhneKill() {
		spiel();
		// Two falls of 10 kill Anna without a killer, so the plain death message shows and no team
		// wins.
		zeilen("Anna falls", "Anna falls");
		zeigt("[PvP] Anna ist gestorben!");
		server.tick(15 * 60 * 20 + 20);
		zeigt("Das Spiel ist zu Ende!", "[PvP] Es hat kein Team gewonnen!");
	}

	@Test
	void alleGehenWaehrendDesSpiels() throws Exception {
		spiel();
		zeilen("quit Anna", "quit Ben", "quit Admin");
		zeigt("[PvP] Anna hat das Spiel verlassen!", "[PvP] Admin hat das Spiel verlassen!");
		server.tick(20);
		zeigt("Das Spiel ist zu Ende!", "[PvP] Es hat kein Team gewonnen!");
		// COUNT(*) 0 with null sums read as 0 means Anna got no Stats row at all, since the game
		// ended with nobody left.
		assertEquals("0 0 0 0 0 0", stats("Anna"));
		server.tick(21 * 20);
		zeigt("Der Server restartet jetzt!", "Stopping server");
		assertTrue(server.stopped);
	}

	@Test
	void beitretenInLobbySpielUndEnde() {
		admin();
		zeilen("Admin moves 0 80 0 0 0", "Admin /setSpawn Spec", "Admin moves 7 64 7 0 0", "Admin /setSpawn Hauptspawn",
				"join Anna");
		zeigt("[PvP] Anna hat das Spiel betreten!");
		// Anna first stands at the server spawn 0 64 0; the plugin moves her to the main spawn a
		// few ticks later.
		assertTrue(look("Anna").startsWith("Anna at world 0.0 64.0"));
		server.tick(3);
		assertEquals("Anna at world 7.0 64.0 7.0 0.0 0.0, ADVENTURE, flying false, level 0, exp 0.0, health 20.0, food 20"
				+ "\n  slot 4: PAPER:0 x1 Teamauswahl", look("Anna"));
		zeilen("Admin /start");
		server.tick(220);
		zeigt("Das Spiel startet jetzt!");
		// Joining while the game runs makes Carl a flying spectator at the Spec spawn.
		zeilen("join Carl");
		server.tick(3);
		ausgabe();
		assertEquals("Carl at world 0.0 80.0 0.0 0.0 0.0, SPECTATOR, flying true, level 0, exp 0.0, health 20.0, food 20",
				look("Carl"));
		zeilen("quit Carl", "quit Anna");
		// Only Anna's leave message shows; Carl's quit as a spectator prints none.
		assertEquals("[PvP] Anna hat das Spiel verlassen!", ausgabe());
		server.tick(15 * 60 * 20 + 20);
		// After the game has ended, a new join goes to the main spawn in adventure mode again.
		zeilen("join Carl");
		assertTrue(look("Carl").startsWith("Carl at world 7.0 64.0 7.0 0.0 0.0, ADVENTURE"));
	}

	@Test
	void lobbyWartetAufSpieler() {
		admin();
		zeilen("join Anna");
		server.tick(40);
		zeigt("Das Spiel startet in 60 Sekunden!");
		Player admin = server.getPlayer("Admin");
		// The lobby countdown also shows as each player's level, here 60.
		assertEquals(60, admin.getLevel());
		zeilen("quit Anna");
		server.tick(20);
		// With one player left the countdown stops, the level resets to 0, and the plugin asks for
		// one more to reach two.
		zeigt("[PvP] Warte auf 1 weitere Spieler!");
		assertEquals(0, admin.getLevel());
		assertNull(server.getPlayer("Anna"));
	}
}
