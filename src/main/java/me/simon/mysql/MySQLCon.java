/*
 * Opens one MySQL connection in the constructor and runs parameterised write statements on it
 * through update. Both methods report a failure on the console or as a stack trace rather than
 * throwing it.
 */
package me.simon.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.simon.main.Haupt;

import org.bukkit.Bukkit;

/**
 * One JDBC connection to jdbc:mysql://host:port/database, opened when the plugin starts.
 */
public class MySQLCon {
	private Connection con;

	public MySQLCon(String host, String database, String user, String password, int port) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
			Bukkit.getConsoleSender().sendMessage(Haupt.prefix + " §aMySQL verbunden!");
		} catch (SQLException e) {
			// A failed connect is only reported here, and con is left null afterwards.
			Bukkit.getConsoleSender().sendMessage(Haupt.prefix + " §4MySQL-Verbindung fehlgeschlagen: " + e.getMessage());
		}
	}

	/**
	 * Runs one statement; each value fills the next ? in order.
	 */
	public void update(String sql, Object... werte) {
		// try-with-resources closes the statement after each call, while the connection stays open
		// for the next one.
		try (PreparedStatement st = con.prepareStatement(sql)) {
			for (int i = 0; i < werte.length; i++) {
				st.setObject(i + 1, werte[i]);
			}
			st.executeUpdate();
		} catch (SQLException e) {
			// The error is printed, not rethrown, so a caller cannot tell whether any row changed.
			e.printStackTrace();
		}
	}
}
