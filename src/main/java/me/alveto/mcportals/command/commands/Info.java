/*
 * Prints a portal's stored details to the player by reading its keys under portals.<name> in the
 * plugin config. The world shown is the one saved with the first corner. The destination lines
 * appear only when a destination section exists.
 */
package me.alveto.mcportals.command.commands;

import me.alveto.mcportals.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Info {
    public static void getInfo(Main plugin, Player p, String PName){
        p.sendMessage(ChatColor.AQUA + "Showing info about portal " + ChatColor.BLUE + PName);
        p.sendMessage(ChatColor.AQUA + " - World: " + ChatColor.BLUE + plugin.getConfig().getString("portals." + PName + ".area.position_one.world"));
        p.sendMessage(ChatColor.AQUA + " - Name: " + ChatColor.BLUE + PName);
        p.sendMessage(ChatColor.AQUA + " - Area");
        // Corners are read with getDouble, so the whole block values saved on completion show with
        // a decimal, for example 10 as 10.0.
        p.sendMessage(ChatColor.AQUA + " -   Position 1: " + ChatColor.BLUE + "(" + plugin.getConfig().getDouble("portals." + PName + ".area.position_one.x") + "," + plugin.getConfig().getDouble("portals." + PName + ".area.position_one.y") + "," + plugin.getConfig().getDouble("portals." + PName + ".area.position_one.z") + ")");
        p.sendMessage(ChatColor.AQUA + " -   Position 2: " + ChatColor.BLUE + "(" + plugin.getConfig().getDouble("portals." + PName + ".area.position_two.x") + "," + plugin.getConfig().getDouble("portals." + PName + ".area.position_two.y") + "," + plugin.getConfig().getDouble("portals." + PName + ".area.position_two.z") + ")");
        if (!plugin.getConfig().contains("portals." + PName + ".destination")){
            p.sendMessage(ChatColor.AQUA + " - Destination: " + ChatColor.BLUE + "Undefined");
        } else {
            p.sendMessage(ChatColor.AQUA + " - Destination");
            // Destination coordinates are shown as the centre of their block, found by flooring
            // and then adding 0.5, so 12.7 shows as 12.5 and -3.2 as -3.5.
            p.sendMessage(ChatColor.AQUA + " -   Position: " + ChatColor.BLUE + "(" + (Math.floor(plugin.getConfig().getDouble("portals." + PName + ".destination.x")) + 0.5) + "," + (Math.floor(plugin.getConfig().getDouble("portals." + PName + ".destination.y")) + 0.5) + "," + (Math.floor(plugin.getConfig().getDouble("portals." + PName + ".destination.z")) + 0.5) + ")");
            p.sendMessage(ChatColor.AQUA + " -   World: " + ChatColor.BLUE + plugin.getConfig().getString("portals." + PName + ".destination.world"));
        }
    }
}
