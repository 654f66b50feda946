/*
 * Aborts a player's portal marking session: when the player's Marking entry is true, it names the
 * pending portal, takes back the marker item and removes the player's entries from Marking,
 * PortalMarking, Pos1 and Pos2, all keyed by the player's UUID string.
 */
package me.alveto.mcportals.command.commands;

import java.util.HashMap;

import me.alveto.mcportals.command.Marker;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Cancel {
    public static void cancelCreation(Player p, HashMap<String, Location> Pos1, HashMap<String, Location> Pos2, HashMap<String, String> PortalMarking, HashMap<String, Boolean> Marking){
        if (Marking.get(p.getUniqueId().toString()).equals(true)) {
            p.sendMessage(ChatColor.AQUA + "You cancelled the creation of Portal " + ChatColor.BLUE + ChatColor.BOLD + PortalMarking.get(p.getUniqueId().toString()));
            p.getInventory().remove(Marker.getMarker());
            Marking.remove(p.getUniqueId().toString());
            PortalMarking.remove(p.getUniqueId().toString());
            Pos1.remove(p.getUniqueId().toString());
            Pos2.remove(p.getUniqueId().toString());
        }
    }
}
