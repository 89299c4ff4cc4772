// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.entity;

public class HumanEntity extends Entity {
}
