/*
 * Starts a marking session for a new portal named by the second command argument. It prints
 * instructions, gives the player the marker item and records in MainCommand both that this player
 * is marking and the name it is marking for.
 */
package me.alveto.mcportals.command.commands;

import me.alveto.mcportals.command.MainCommand;
import me.alveto.mcportals.command.Marker;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Create {
    public static void createPortal(Player p, String[] args, MainCommand mainCommand){
        // A player who is already marking is ignored silently, so a second create cannot replace
        // the pending name until complete or cancel clears it.
        if (!(mainCommand.Marking.containsKey(p.getUniqueId().toString())) || mainCommand.Marking.get(p.getUniqueId().toString()).equals(false)) {
            String PName = args[1];

            p.sendMessage(ChatColor.AQUA + "Creating Portal " + ChatColor.BLUE + PName);
            p.sendMessage(ChatColor.AQUA + "Use the " + ChatColor.BLUE + "Marker " + ChatColor.AQUA + "To mark Portal's corners " + ChatColor.BLUE + "(Right-Click)");
            p.sendMessage(ChatColor.AQUA + "Once " + ChatColor.BLUE + "done " + ChatColor.AQUA + "with selection, run " + ChatColor.BLUE + "/mcportals complete");
            p.sendMessage(ChatColor.AQUA + "You can " + ChatColor.BLUE + "cancel " + ChatColor.AQUA + "at any time with " + ChatColor.BLUE + "/mcportals cancel");
            p.getInventory().addItem(Marker.getMarker());
            mainCommand.Marking.put(p.getUniqueId().toString(), true);
            mainCommand.PortalMarking.put(p.getUniqueId().toString(), PName);
        }
    }
}
