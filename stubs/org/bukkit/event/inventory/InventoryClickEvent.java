// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot) {
		super(who);
		this.inventory = inventory;
		this.slot = slot;
	}

	public Inventory getClickedInventory() {
		return inventory;
	}

	/** An empty slot gives air, as on a real server. */
	public ItemStack getCurrentItem() {
		ItemStack item = inventory.getItem(slot);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}
}
