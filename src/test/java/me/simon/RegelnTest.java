/*
 * Checks which events the plugin cancels in the lobby and during the game, by reading the
 * cancelled or done line the test server prints for each.
 */
package me.simon;

import org.junit.jupiter.api.Test;

/** Damage, item and world rules in each phase. */
class RegelnTest extends ServerTest {
	@Test
	void schaden() {
		teams();
		// Before /start even hits between team players are cancelled.
		zeilen("join Carl", "join Dora", "Dora uses 4", "Dora clicks 3", "Anna hits Ben");
		zeigt("Ben is hurt: cancelled");
		zeilen("Admin /start");
		server.tick(220);
		// Dora picked slot 3 like Ben, so her hits and arrows on him are cancelled. Admin and Carl
		// have no team and cannot hurt each other.
		zeilen("Anna hits Ben", "Ben shoots Anna", "Ben falls", "Dora hits Ben", "Dora shoots Ben", "Admin hits Carl");
		zeigt("Ben is hurt: done", "Anna is hurt: done", "Ben is hurt: done", "Ben is hurt: cancelled",
				"Ben is hurt: cancelled", "Carl is hurt: cancelled");
	}

	@Test
	void gegenstaendeUndWelt() {
		teams();
		zeilen("Anna drops 4", "Anna clicks 4", "Admin clicks 0", "Anna drags", "rain", "Anna hungers", "Admin /start");
		zeigt("Anna drops: cancelled", "Anna clicks: cancelled", "Admin clicks: done", "Anna drags: cancelled",
				"rain: cancelled", "Anna hungers: cancelled");
		server.tick(220);
		zeilen("Anna drags");
		zeigt("Anna drags: done");
		// Fifteen minutes plus one second of ticks end the game, after which dragging is blocked
		// again.
		server.tick(15 * 60 * 20 + 20);
		zeilen("Anna drags");
		zeigt("Anna drags: cancelled");
	}
}
