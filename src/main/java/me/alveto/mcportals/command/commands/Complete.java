/*
 * Finishes a marking session by turning the player's two marked corners into a saved portal area.
 * Pos1, Pos2, PortalMarking and Marking on MainCommand are all keyed by the player's UUID string.
 * The portal name from PortalMarking becomes the config path under portals. Both corners are
 * written and the config saved, and only then are the session entries and the marker item removed.
 */
package me.alveto.mcportals.command.commands;

import me.alveto.mcportals.command.MainCommand;
import me.alveto.mcportals.command.Marker;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Complete {
    public static void completeCreation(Plugin plugin, MainCommand mainCommand, Player p){
        // Nothing happens unless marking is active and both corners are set, so a player with only
        // one corner gets no message and keeps the session.
        if (mainCommand.Marking.get(p.getUniqueId().toString()).equals(true) && mainCommand.Pos1.containsKey(p.getUniqueId().toString()) && mainCommand.Pos2.containsKey(p.getUniqueId().toString())){
            p.sendMessage(ChatColor.AQUA + "You completed the Portal " + ChatColor.BLUE + mainCommand.PortalMarking.get(p.getUniqueId().toString()));
            p.sendMessage(ChatColor.AQUA + "To set the destination, use " + ChatColor.BLUE + "/mcportals setdes " + mainCommand.PortalMarking.get(p.getUniqueId().toString()));

            // Each corner is stored as its world name plus block coordinates, which floor the
            // exact position: a corner at (10.7, 64.0, -3.2) is saved as x 10, y 64, z -4.
            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_one.world", mainCommand.Pos1.get(p.getUniqueId().toString()).getWorld().getName());
            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_one.x", mainCommand.Pos1.get(p.getUniqueId().toString()).getBlockX());
            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_one.y", mainCommand.Pos1.get(p.getUniqueId().toString()).getBlockY());
            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_one.z", mainCommand.Pos1.get(p.getUniqueId().toString()).getBlockZ());

            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_two.world", mainCommand.Pos2.get(p.getUniqueId().toString()).getWorld().getName());
            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_two.x", mainCommand.Pos2.get(p.getUniqueId().toString()).getBlockX());
            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_two.y", mainCommand.Pos2.get(p.getUniqueId().toString()).getBlockY());
            plugin.getConfig().set("portals." + mainCommand.PortalMarking.get(p.getUniqueId().toString()) + ".area.position_two.z", mainCommand.Pos2.get(p.getUniqueId().toString()).getBlockZ());

            plugin.saveConfig();
            // Clearing the session after the save lets the player start another create or update.
            mainCommand.Marking.remove(p.getUniqueId().toString());
            mainCommand.PortalMarking.remove(p.getUniqueId().toString());
            mainCommand.Pos1.remove(p.getUniqueId().toString());
            mainCommand.Pos2.remove(p.getUniqueId().toString());

            p.getInventory().remove(Marker.getMarker());
        }
    }
}
