/*
 * Checks that the id-based item factories build the given material, data value, amount, display
 * name and lore, and that the skull factory sets the owner.
 */
package me.simon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.simon.main.ItemMethoden;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

/** The item factories by numeric id; the menu and the paper use the others. */
class ItemMethodenTest {
	@Test
	void itemsNachId() {
		ItemStack wolle = ItemMethoden.CreateItemID(35, 14, 2, "§cRot", "a", "b");
		// Id 35 resolves to WOOL through the Material id table, with data 14 and amount 2 in the
		// item text.
		assertEquals("WOOL:14 x2 §cRot", wolle.toString());
		assertEquals("[a, b]", wolle.getItemMeta().getLore().toString());
		ItemStack kopf = ItemMethoden.CreateItemIDSkull(397, 3, 1, "Kopf", "Anna", "c");
		assertEquals("SKULL_ITEM:3 x1 Kopf", kopf.toString());
		assertEquals("Anna", ((SkullMeta) kopf.getItemMeta()).getOwner());
		assertEquals("[c]", kopf.getItemMeta().getLore().toString());
		// With the owner NULL the skull gets data 0 instead of the requested 3.
		assertEquals("SKULL_ITEM:0 x1 Kopf", ItemMethoden.CreateItemIDSkull(397, 3, 1, "Kopf", "NULL").toString());
	}
}
