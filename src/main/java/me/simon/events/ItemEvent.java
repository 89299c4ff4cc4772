/*
 * Cancels item drops at all times and clicks on any paper item whose display name contains
 * Teamauswahl. Inventory drags are cancelled only while Haupt.status is Lobby or End.
 */
package me.simon.events;

import me.simon.main.Haupt;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemEvent implements Listener {
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onMoveItem(InventoryClickEvent e) {
		// Clicks outside any inventory or on empty slots give a null inventory or item and are let
		// through.
		if(e.getClickedInventory() != null && e.getCurrentItem() != null) {
			if(e.getCurrentItem().getType() == Material.PAPER && e.getCurrentItem().hasItemMeta()
					&& e.getCurrentItem().getItemMeta().hasDisplayName()
					&& e.getCurrentItem().getItemMeta().getDisplayName().contains("Teamauswahl")) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onDrag(InventoryDragEvent e){
		if(Haupt.status == "Lobby" || Haupt.status == "End") {
			e.setCancelled(true);
		}
	}
}
