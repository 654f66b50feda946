/*
 * Deletes a portal by setting its whole portals.<name> section to null and saving; the message is
 * sent whatever the config held.
 */
package me.alveto.mcportals.command.commands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Remove {
    public static void removePortal(Plugin plugin, Player p, String PName){
        p.sendMessage(ChatColor.AQUA + "Removed portal " + ChatColor.BLUE + PName);
        plugin.getConfig().set("portals." + PName,null); //Removing portal
        plugin.saveConfig();
    }
}
