// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this(Material.getMaterial(type), amount, damage);
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		}
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	/** As a YAML file stores it: material, data value, amount, display name and lore. */
	public Map<String, Object> serialize() {
		// Always writes damage and amount and puts name and lore at the top level, unlike Bukkit,
		// which leaves out damage 0 and amount 1 and nests them under meta.
		Map<String, Object> werte = new LinkedHashMap<String, Object>();
		werte.put("type", type.name());
		werte.put("damage", damage);
		werte.put("amount", amount);
		if (meta != null) {
			werte.put("name", meta.getDisplayName());
			werte.put("lore", meta.getLore());
		}
		return werte;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> werte) {
		ItemStack is = new ItemStack(Material.valueOf((String) werte.get("type")),
				((Number) werte.get("amount")).intValue(), ((Number) werte.get("damage")).shortValue());
		if (werte.containsKey("name")) {
			is.getItemMeta().setDisplayName((String) werte.get("name"));
			is.getItemMeta().setLore((List<String>) werte.get("lore"));
		}
		return is;
	}

	@Override
	public String toString() {
		return type + ":" + damage + " x" + amount + (meta != null && meta.hasDisplayName() ? " " + meta.getDisplayName() : "");
	}
}
