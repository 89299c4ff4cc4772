// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Entity {
	private final ProjectileSource shooter;

	public Arrow(ProjectileSource shooter) {
		this.shooter = shooter;
	}

	public ProjectileSource getShooter() {
		return shooter;
	}
}
