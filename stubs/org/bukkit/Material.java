// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit;

/** The plugin's items and a kit's, with their 1.8 ids. */
public enum Material {
	AIR(0), WOOL(35), BOW(261), ARROW(262), IRON_SWORD(267), IRON_HELMET(306), IRON_CHESTPLATE(307),
	IRON_LEGGINGS(308), IRON_BOOTS(309), PAPER(339), COOKED_BEEF(364), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
