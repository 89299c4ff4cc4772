/*
 * Lets players pick one of four teams before a round. Right-clicking the named paper item opens a
 * nine-slot menu with one wool item per team, each labelled with the team's current size and the
 * Game.MaxPlayerInTeam limit. Clicking a wool item checks capacity with teamVoll, then moves the
 * player through joinTeam. joinTeam keeps the four Haupt team lists and Haupt.teamOfPlayer in
 * step.
 */
package me.simon.items;

import java.util.ArrayList;

import me.simon.main.Haupt;
import me.simon.main.ItemMethoden;
import me.simon.main.Methoden;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class Teamauswahl implements Listener {

	public static void openTeamchoose(Player p) {
		// The title doubles as the menu's identifier, since onClick recognises the menu only by
		// comparing the clicked inventory's title with this text.
		Inventory inv = Bukkit.createInventory(null, 9, "§aTeamauswahl");
		inv.setItem(1, ItemMethoden.CreateItemMaterialTeam(Material.WOOL, 3, 1,
				"§bBlau §8[§7" + Haupt.blue.size() + "§8/§7" + Methoden.getConfigText("Game.MaxPlayerInTeam") + "§8]",
				Haupt.blue));
		inv.setItem(3, ItemMethoden.CreateItemMaterialTeam(Material.WOOL, 14, 1,
				"§cRot §8[§7" + Haupt.red.size() + "§8/§7" + Methoden.getConfigText("Game.MaxPlayerInTeam") + "§8]",
				Haupt.red));
		inv.setItem(5, ItemMethoden.CreateItemMaterialTeam(Material.WOOL, 5, 1,
				"§aGrün §8[§7" + Haupt.green.size() + "§8/§7" + Methoden.getConfigText("Game.MaxPlayerInTeam") + "§8]",
				Haupt.green));
		inv.setItem(7, ItemMethoden.CreateItemMaterialTeam(Material.WOOL, 4, 1,
				"§eGelb §8[§7" + Haupt.yellow.size() + "§8/§7" + Methoden.getConfigText("Game.MaxPlayerInTeam") + "§8]",
				Haupt.yellow));
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (e.getClickedInventory() != null) {
			if (e.getClickedInventory().getTitle().equalsIgnoreCase("§aTeamauswahl")) {
				if (e.getCurrentItem().getType() == Material.WOOL) {
					// Cancelling keeps the wool from being taken out of the menu. Clicks on
					// non-wool slots in the menu are not cancelled.
					e.setCancelled(true);
					// The team is chosen by the colored label in the display name built in
					// openTeamchoose. For example, a name starting "§bBlau §8[" matches only this
					// first test.
					if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§bBlau") && !teamVoll(p, Haupt.blue)) {
						joinTeam(p, Haupt.blue, "Blau");
						p.sendMessage(Haupt.prefix + " §aDu bist nun in Team §bBlau§a!");
					}
					if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§cRot") && !teamVoll(p, Haupt.red)) {
						joinTeam(p, Haupt.red, "Rot");
						p.sendMessage(Haupt.prefix + " §aDu bist nun in Team §cRot§a!");
					}
					if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§aGrün") && !teamVoll(p, Haupt.green)) {
						joinTeam(p, Haupt.green, "Grün");
						p.sendMessage(Haupt.prefix + " §aDu bist nun in Team §2Grün§a!");
					}
					if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§eGelb") && !teamVoll(p, Haupt.yellow)) {
						joinTeam(p, Haupt.yellow, "Gelb");
						p.sendMessage(Haupt.prefix + " §aDu bist nun in Team §eGelb§a!");
					}
				}
			}
		}
	}

	/**
	 * A team holds at most Game.MaxPlayerInTeam players; a player already in it may pick it again.
	 */
	static boolean teamVoll(Player p, ArrayList<Player> team) {
		// A refusal also messages the player here, so callers only need to skip the join.
		if (!team.contains(p) && team.size() >= Integer.valueOf(Methoden.getConfigText("Game.MaxPlayerInTeam"))) {
			p.sendMessage(Haupt.prefix + " §4Dieses Team ist voll!");
			return true;
		}
		return false;
	}

	public static void joinTeam(Player p, ArrayList<Player> team, String nameOfTeam) {
		// Removing the player from all four lists first means that switching teams, or picking the
		// same team again, leaves them in exactly one list with no duplicate entry.
		p.closeInventory();
		Haupt.blue.remove(p);
		Haupt.red.remove(p);
		Haupt.green.remove(p);
		Haupt.yellow.remove(p);
		Haupt.teamOfPlayer.remove(p);
		Haupt.teamOfPlayer.put(p, nameOfTeam);
		team.add(p);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getMaterial() == Material.PAPER) {
			// Only a paper item whose display name equals the menu title opens the team menu.
			// Other paper items are ignored.
			if ("§aTeamauswahl".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
				openTeamchoose(p);
			}
		}
	}

}
