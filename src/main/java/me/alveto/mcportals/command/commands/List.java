/*
 * Sends the player one line per portal, taken from the direct child keys of the portals section.
 * Each line shows either an undefined destination or the destination's world and coordinates.
 */
package me.alveto.mcportals.command.commands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class List {
    public static void showList(Plugin plugin, Player p){
        p.sendMessage(ChatColor.AQUA + "Listing all server " + ChatColor.BLUE + "Portals");
        p.sendMessage("");
        // getKeys(false) yields only the portal names, not their nested area and destination keys.
        for (String s : plugin.getConfig().getConfigurationSection("portals").getKeys(false)){
            if (!plugin.getConfig().contains("portals." + s + ".destination")){
                p.sendMessage(ChatColor.BLUE + " - " + s + ChatColor.AQUA + " Destination: " + ChatColor.BLUE +  "Undefined");
            } else {
                // Coordinates are read with getInt, so the line shows whole numbers rather than
                // the exact stored position.
                p.sendMessage(String.format(ChatColor.BLUE + " - " + s + ChatColor.AQUA + " Destination: " + ChatColor.BLUE + "%s " + ChatColor.AQUA + "At " + ChatColor.BLUE + "X: %s Y: %s Z: %s", plugin.getConfig().getString("portals." + s + ".destination.world"),plugin.getConfig().getInt("portals." + s + ".destination.x"), plugin.getConfig().getInt("portals." + s + ".destination.y"), plugin.getConfig().getInt("portals." + s + ".destination.z")));
            }
        }
        p.sendMessage("");
    }
}
