// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
