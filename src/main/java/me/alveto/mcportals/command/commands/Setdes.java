/*
 * Sets a portal's destination to the player's current world, exact position, pitch and yaw. The
 * config is saved right away, and any earlier destination is overwritten.
 */
package me.alveto.mcportals.command.commands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Setdes {
    public static void setDestination(Plugin plugin, Player p, String PName){
        plugin.getConfig().set("portals." + PName + ".destination.world",p.getWorld().getName());
        plugin.getConfig().set("portals." + PName + ".destination.x",p.getLocation().getX());
        plugin.getConfig().set("portals." + PName + ".destination.y",p.getLocation().getY());
        plugin.getConfig().set("portals." + PName + ".destination.z",p.getLocation().getZ());

        // Pitch and yaw are kept so the facing direction is stored along with the position.
        plugin.getConfig().set("portals." + PName + ".destination.pitch",p.getLocation().getPitch());
        plugin.getConfig().set("portals." + PName + ".destination.yaw",p.getLocation().getYaw());

        plugin.saveConfig();
        // The message shows the block centre rather than the stored value: x 100.3 floors to 100
        // and displays as 100.5.
        p.sendMessage(String.format(ChatColor.AQUA + "The Portal " + ChatColor.BLUE + PName + ChatColor.AQUA +" Now teleports to " + ChatColor.BLUE + "X: %s Y: %s Z: %s", Math.floor(p.getLocation().getX()) + 0.5, Math.floor(p.getLocation().getY()) + 0.5, Math.floor(p.getLocation().getZ()) + 0.5));
    }
}
