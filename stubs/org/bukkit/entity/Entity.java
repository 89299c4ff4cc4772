// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	Location location;

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}
}
