/*
 * Starts a marking session that reuses an existing portal name. The player gets instructions and
 * the marker, and MainCommand records that the player is marking for that name, so completion
 * writes the new corners over the old area keys.
 */
package me.alveto.mcportals.command.commands;

import me.alveto.mcportals.command.MainCommand;
import me.alveto.mcportals.command.Marker;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Update {
    public static void updatePortal(Player p, String PName, MainCommand mainCommand){
        // As with creation, a player whose marking flag is already true gets no reply and keeps
        // the pending session.
        if (!(mainCommand.Marking.containsKey(p.getUniqueId().toString())) || mainCommand.Marking.get(p.getUniqueId().toString()).equals(false)) {
            p.sendMessage(ChatColor.AQUA + "Updating Portal " + ChatColor.BLUE + PName);
            p.sendMessage(ChatColor.AQUA + "Use the " + ChatColor.BLUE + "Marker " + ChatColor.AQUA + "To mark Portal corners " + ChatColor.BLUE + "(Right-Click)");
            p.sendMessage(ChatColor.AQUA + "Once " + ChatColor.BLUE + "done " + ChatColor.AQUA + "with selection, run " + ChatColor.BLUE + "/mcportals complete");
            p.sendMessage(ChatColor.AQUA + "You can " + ChatColor.BLUE + "cancel " + ChatColor.AQUA + "at any time with " + ChatColor.BLUE + "/mcportals cancel");
            p.getInventory().addItem(Marker.getMarker());
            mainCommand.Marking.put(p.getUniqueId().toString(), true);
            mainCommand.PortalMarking.put(p.getUniqueId().toString(), PName);
        }
    }
}
