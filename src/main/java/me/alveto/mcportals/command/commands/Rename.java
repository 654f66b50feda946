/*
 * Renames a portal by copying its stored values out of the config, deleting the old section and
 * writing the values back under the new name before saving. Area values are always moved.
 * Destination values, including yaw and pitch, are moved only when the old portal had a
 * destination section. A portal without an area section is left untouched, and the player is told
 * its config has a problem.
 */
package me.alveto.mcportals.command.commands;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Rename {
    public static void renamePortal(Plugin plugin, Player p, String PName, String nPName){
        FileConfiguration config = plugin.getConfig();
        String worldA = "", worldD = "";
        // D holds the copied numbers under short keys so they survive the deletion of the old
        // section.
        HashMap<String, Double> D = new HashMap<>();
        if (!plugin.getConfig().contains("portals." + PName + ".area")){
            p.sendMessage(ChatColor.AQUA + "There is a problem with the " + ChatColor.BLUE + "Config " + ChatColor.AQUA + "for the Portal " + ChatColor.BLUE + PName + ChatColor.AQUA);
        } else {
            worldA = config.getString("portals." + PName + ".area.position_one.world");
            D.put("a1x", config.getDouble("portals." + PName + ".area.position_one.x"));
            D.put("a1y", config.getDouble("portals." + PName + ".area.position_one.y"));
            D.put("a1z", config.getDouble("portals." + PName + ".area.position_one.z"));

            D.put("a2x", config.getDouble("portals." + PName + ".area.position_two.x"));
            D.put("a2y", config.getDouble("portals." + PName + ".area.position_two.y"));
            D.put("a2z", config.getDouble("portals." + PName + ".area.position_two.z"));
            if (plugin.getConfig().contains("portals." + PName + ".destination")){
                worldD = config.getString("portals." + PName + ".destination.world");
                D.put("dx", config.getDouble("portals." + PName + ".destination.x"));
                D.put("dy", config.getDouble("portals." + PName + ".destination.y"));
                D.put("dz", config.getDouble("portals." + PName + ".destination.z"));
                D.put("yaw", config.getDouble("portals." + PName + ".destination.yaw"));
                D.put("pitch", config.getDouble("portals." + PName + ".destination.pitch"));
            }

            // The old section must be read in full before this line, since after it every lookup
            // under the old name finds nothing.
            config.set("portals." + PName, null);

            config.set("portals." + nPName + ".area.position_one.world", worldA);
            config.set("portals." + nPName + ".area.position_one.x", D.get("a1x"));
            config.set("portals." + nPName + ".area.position_one.y", D.get("a1y"));
            config.set("portals." + nPName + ".area.position_one.z", D.get("a1z"));

            // The second corner takes its world from the first corner's stored world, so both
            // corners end up in one world.
            config.set("portals." + nPName + ".area.position_two.world", worldA);
            config.set("portals." + nPName + ".area.position_two.x", D.get("a2x"));
            config.set("portals." + nPName + ".area.position_two.y", D.get("a2y"));
            config.set("portals." + nPName + ".area.position_two.z", D.get("a2z"));

            // worldD is reassigned only inside the destination branch, so this test decides
            // whether destination keys are written under the new name.
            if (!worldD.equals("")){
                config.set("portals." + nPName + ".destination.world", worldD);
                config.set("portals." + nPName + ".destination.x",D.get("dx"));
                config.set("portals." + nPName + ".destination.y", D.get("dy"));
                config.set("portals." + nPName + ".destination.z", D.get("dz"));
                config.set("portals." + nPName + ".destination.yaw", D.get("yaw"));
                config.set("portals." + nPName + ".destination.pitch", D.get("pitch"));
            }
            plugin.saveConfig();
            p.sendMessage(ChatColor.AQUA + "You renamed the Portal " + ChatColor.BLUE + PName + ChatColor.AQUA + " to " + ChatColor.BLUE + nPName);
        }
    }
}
