/*
 * Builds the selection tool item, a stone shovel named Marker with a two-line lore, as a new
 * ItemStack on every call.
 */
package me.alveto.mcportals.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Marker {
  // Item to be used when making a portal.
  public static ItemStack getMarker() {
    ItemStack i = new ItemStack(Material.STONE_SHOVEL);
    ItemMeta meta = i.getItemMeta();
    List<String> lore = new ArrayList<>();

    // The empty first lore line leaves a blank row above the description.
    lore.add("");
    lore.add(ChatColor.AQUA + "Used to mark a Portal");

    meta.setDisplayName(ChatColor.BLUE + "" + ChatColor.BOLD + "Marker");
    meta.setLore(lore);
    i.setItemMeta(meta);

    return i;
  }
}
