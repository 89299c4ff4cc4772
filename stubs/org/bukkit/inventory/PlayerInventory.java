// stubs/: a stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory;

import java.util.Arrays;

/** Slots 0 to 35, and the armour as slots 36 (boots) to 39 (helmet). */
public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot < 36 ? super.getItem(slot) : armor[slot - 36];
	}

	@Override
	public void setItem(int slot, ItemStack item) {
		if (slot < 36) {
			super.setItem(slot, item);
		} else {
			armor[slot - 36] = item;
		}
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		Arrays.fill(armor, null);
		for (int i = 0; items != null && i < items.length && i < 4; i++) {
			armor[i] = items[i];
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			if (getItem(i) != null) {
				text.append("\n  slot ").append(i).append(": ").append(getItem(i));
			}
		}
		return text.toString();
	}
}
