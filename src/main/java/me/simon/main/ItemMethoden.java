/*
 * Builds ItemStacks that carry a display name and a lore list. Three factories take the lore from
 * varargs strings, and CreateItemMaterialTeam builds it from the members of a team list. The
 * id-based methods use numeric item ids, and the Material-based ones take a Material. In every
 * method the subid is cast to short and used as the stack's data value.
 */
package me.simon.main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemMethoden {
	/**
	 * Varargs lore lines keep their order, and calling with no lore strings gives an empty lore
	 * list.
	 */
	public static ItemStack CreateItemID(int id, int subid, int amount, String name, String... lores) {
		ArrayList<String> lore = new ArrayList<String>();
		for (String line : lores) {
			lore.add(line);
		}
		ItemStack is = new ItemStack(id, amount, (short) subid);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		im.setLore(lore);
		is.setItemMeta(im);
		return is;
	}

	public static ItemStack CreateItemIDSkull(int id, int subid, int amount, String name, String Player,
			String... lores) {
		ArrayList<String> lore = new ArrayList<String>();
		for (String line : lores) {
			lore.add(line);
		}
		// Both branches set the name, owner and lore the same way, but the else branch forces the
		// data value to 0 instead of subid.
		if (Player != "NULL") {
			ItemStack is = new ItemStack(id, amount, (short) subid);
			SkullMeta im = (SkullMeta) is.getItemMeta();
			im.setDisplayName(name);
			im.setOwner(Player);
			im.setLore(lore);
			is.setItemMeta(im);
			return is;
		} else {
			ItemStack is = new ItemStack(id, amount, (short) 0);
			SkullMeta im = (SkullMeta) is.getItemMeta();
			im.setDisplayName(name);
			im.setOwner(Player);
			im.setLore(lore);
			is.setItemMeta(im);
			return is;
		}
	}

	/**
	 * Adds one "• name" lore line per team member in list order, so an empty team gives a named
	 * item with no lore.
	 */
	public static ItemStack CreateItemMaterialTeam(Material m, int subid, int amount, String name,
			ArrayList<Player> team) {
		ArrayList<String> lore = new ArrayList<String>();
		for (Player p : team) {
			lore.add("§7• " + p.getDisplayName());
		}
		ItemStack is = new ItemStack(m, amount, (short) subid);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		im.setLore(lore);
		is.setItemMeta(im);
		return is;
	}

	/**
	 * Works like CreateItemID but identifies the item by Material instead of a numeric id.
	 */
	public static ItemStack CreateItemMaterial(Material m, int subid, int amount, String name, String... lores) {
		ArrayList<String> lore = new ArrayList<String>();
		for (String line : lores) {
			lore.add(line);
		}
		ItemStack is = new ItemStack(m, amount, (short) subid);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		im.setLore(lore);
		is.setItemMeta(im);
		return is;
	}
}
