/*
 * Drives the plugin's setup commands through typed server lines, then checks the chat output and
 * what Methoden reads back from storage. Each test starts from admin(), an op standing at the main
 * spawn.
 */
package me.simon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import me.simon.main.Methoden;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The commands /setSpawn, /saveInv and /start. */
class BefehleTest extends ServerTest {
	@Test
	void setSpawnSpeichertDiePosition() {
		admin();
		// Lila is not among the spawn names, so the second /setSpawn gets the usage text instead
		// of a spawn.
		zeilen("Admin moves 5.5 70 -3 90 10", "Admin /setSpawn Blau", "Admin /setSpawn Lila");
		zeigt("[Admin] [PvP] Du hast erfolgreich einen Spawn(Blau) gesetzt!",
				"[Admin] [PvP] Nutze /setSpawn <Hauptspawn/Gelb/Blau/Grün/Rot/Spec>");
		// The spawn set as Blau is found with the lower-case name, and its text is world, x, y, z,
		// yaw, pitch from the typed move.
		assertEquals("world 5.5 70.0 -3.0 90.0 10.0", Methoden.getSpawn("blau").toString());
		Methoden.remSpawn("Blau");
		assertNull(Methoden.getSpawn("Blau"));
	}

	@Test
	void saveInvSpeichertInventarUndRuestung() {
		admin();
		zeilen("join Bob", "Bob /saveInv Kit", "Admin gets IRON_SWORD 1 0", "Admin gets IRON_HELMET 1 39",
				"Admin /saveInv Kit");
		// Bob is not op, so his /saveInv is refused before the admin saves the kit.
		zeigt("[Bob] [PvP] Du besitzt nicht die Berechtigung, diesen Befehl auszuführen!",
				"[Admin] [PvP] Du hast ein Inventar(Kit) erstellt!");
		ItemStack[] items = Methoden.getInv("Kit");
		// The stored main inventory has 36 slots without armour; the helmet given in slot 39 comes
		// back from getArmorInv at index 3.
		assertEquals(36, items.length);
		assertEquals(Material.IRON_SWORD, items[0].getType());
		// Slot 4 holds the team-selector paper from joining, and saving keeps it with the sword.
		assertEquals("§aTeamauswahl", items[4].getItemMeta().getDisplayName());
		assertEquals(Material.IRON_HELMET, Methoden.getArmorInv("Kit")[3].getType());
		Methoden.remInv("Kit");
		// Removing the kit deletes its file, which is stored under the upper-cased name KIT.yml.
		assertFalse(new File("plugins/PvP/Invs/KIT.yml").exists());
	}

	@Test
	void startVerkuerztDenCountdown() {
		admin();
		// The console's /start is refused because it is not a player; two players then start the
		// lobby count at 60 seconds within 40 ticks.
		zeilen("join Bob", "/start");
		server.tick(40);
		// The first admin /start cuts the countdown to 10 seconds, and the second finds it already
		// starting.
		zeilen("Admin /start", "Admin /start");
		server.tick(20);
		zeigt("[Console] [PvP] Du musst ein Spieler sein!", "Das Spiel startet in 60 Sekunden!",
				"[Admin] [PvP] Du hast das Spiel gestartet!", "[Admin] [PvP] Das Spiel startet bereits!",
				"Das Spiel startet in 10 Sekunden!");
	}
}
