// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryDragEvent extends InventoryInteractEvent {
	public InventoryDragEvent(HumanEntity who) {
		super(who);
	}
}
