package me.simon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.simon.main.Methoden;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the plugin on the stand-in server in a fresh plugins/ folder, with the MariaDB that
 * config.yml names; lines are typed as at the server's console.
 */
abstract class ServerTest {
	Server server;

	@BeforeEach
	void starten() throws Exception {
		loeschen(new File("plugins"));
		if (config() != null) {
			new File("plugins/PvP").mkdirs();
			try (FileWriter out = new FileWriter("plugins/PvP/config.yml")) {
				out.write(config());
			}
		}
		server = new Server();
		server.load(new URL(ServerTest.class.getResource("/plugin.yml"), "."));
		try (Connection con = db()) {
			con.createStatement().executeUpdate("DELETE FROM Stats");
		}
	}

	/** What plugins/PvP/config.yml holds before the plugin starts, or null for none. */
	String config() {
		return null;
	}

	static void loeschen(File file) {
		File[] files = file.listFiles();
		for (File f : files == null ? new File[0] : files) {
			loeschen(f);
		}
		file.delete();
	}

	Connection db() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + Methoden.getConfigText("MySQL.Host") + ":"
				+ Methoden.getConfigText("MySQL.Port") + "/" + Methoden.getConfigText("MySQL.Database"),
				Methoden.getConfigText("MySQL.User"), Methoden.getConfigText("MySQL.Password"));
	}

	/** The player's Stats rows, Punkte, Kills, Deaths, Games and Wins, in one line. */
	String stats(String spieler) throws SQLException {
		try (Connection con = db()) {
			PreparedStatement st = con.prepareStatement("SELECT COUNT(*), SUM(Punkte), SUM(Kills), SUM(Deaths),"
					+ " SUM(Games), SUM(Wins) FROM Stats WHERE UUID = ?");
			st.setString(1, new Player(spieler, null).getUniqueId().toString());
			ResultSet rs = st.executeQuery();
			rs.next();
			return rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getInt(4) + " " + rs.getInt(5) + " "
					+ rs.getInt(6);
		}
	}

	void zeilen(String... zeilen) {
		for (String zeile : zeilen) {
			server.line(zeile);
		}
	}

	/** Everything shown since the last call. */
	String ausgabe() {
		String text = String.join("\n", server.output);
		server.output.clear();
		return text;
	}

	/** These texts were shown since the last call, in this order. */
	void zeigt(String... texte) {
		String text = ausgabe();
		int ab = 0;
		for (String t : texte) {
			ab = text.indexOf(t, ab);
			assertTrue(ab >= 0, t + " fehlt in:\n" + text);
			ab += t.length();
		}
	}

	/** No handler or task threw. */
	@AfterEach
	void ohneFehler() {
		assertFalse(String.join("\n", server.output).contains("Error:"), String.join("\n", server.output));
	}

	/** An op who set the main spawn, where he joined. */
	void admin() {
		zeilen("join Admin", "op Admin", "Admin /setSpawn Hauptspawn");
		ausgabe();
	}

	/** Every spawn and a kit; Anna in Blau, Ben in Rot, Admin in no team. */
	void teams() {
		admin();
		zeilen("Admin moves 10 64 0 0 0", "Admin /setSpawn Blau", "Admin moves -10 64 0 0 0", "Admin /setSpawn Rot",
				"Admin /setSpawn Grün", "Admin /setSpawn Gelb", "Admin moves 0 80 0 0 0", "Admin /setSpawn Spec",
				"Admin gets IRON_SWORD 1 0", "Admin gets IRON_HELMET 1 39", "Admin /saveInv Kit", "join Anna",
				"Anna uses 4", "Anna clicks 1", "join Ben", "Ben uses 4", "Ben clicks 3");
		ausgabe();
	}

	/** teams(), then /start and the game runs. */
	void spiel() {
		teams();
		zeilen("Admin /start");
		server.tick(220);
		ausgabe();
	}
}
