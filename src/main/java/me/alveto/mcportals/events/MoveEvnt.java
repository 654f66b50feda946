/*
 * On each player move, walks every portal under the portals config section, builds its two corner
 * locations and optional destination from the config, and checks whether the player stands inside
 * that box. A player inside a portal that has a destination and who holds mcp.enter gets the
 * configured teleport message and is teleported. When per_portal_permissions is true,
 * mcp.enter.<key> is also required. In all other cases the player is pushed backwards
 * horizontally.
 */
package me.alveto.mcportals.events;

import me.alveto.mcportals.Main;
import me.alveto.mcportals.methods.inArea;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvnt implements Listener {

    public Main plugin;
    public MoveEvnt(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void moveEvent (PlayerMoveEvent e){
        // Portal data is read from the loaded config on every move rather than cached, so changes
        // to that config apply from the next move.
        for (String key : this.plugin.getConfig().getConfigurationSection("portals").getKeys(false)) {

            Player p = e.getPlayer();
            Location loc = p.getLocation();

            FileConfiguration config = this.plugin.getConfig();
            String areaPath = "portals."+key+".area.";
            String desPath = "portals."+key+".destination.";

            // Loads, or creates, the portal's world by name before Bukkit.getWorld is called, so
            // the lookup below finds it even if it was not loaded.
            WorldCreator.name(config.getString(areaPath+"position_one.world")).createWorld();

            World world1 = Bukkit.getWorld(config.getString(areaPath + "position_one.world"));

            // Both corners use the first corner's world; no world is read for the second corner.
            Location position_one = new Location(
                    world1,
                    config.getDouble(areaPath + "position_one.x"),
                    config.getDouble(areaPath + "position_one.y"),
                    config.getDouble(areaPath + "position_one.z")
            );
            Location position_two = new Location(
                    world1,
                    config.getDouble(areaPath + "position_two.x"),
                    config.getDouble(areaPath + "position_two.y"),
                    config.getDouble(areaPath + "position_two.z")
            );
            Location destination = null;
            if (config.contains("portals."+key+".destination")) {
                WorldCreator.name(config.getString(desPath + "world")).createWorld();
                // The stored y is raised by one, e.g. a stored y of 64 sends the player to 65, and
                // the stored yaw and pitch set the facing.
                destination = new Location(
                        Bukkit.getWorld(config.getString(desPath + "world")),
                        config.getDouble(desPath + "x"),
                        config.getDouble(desPath + "y") + 1,
                        config.getDouble(desPath + "z"),
                        (float) config.getDouble(desPath + "yaw"),
                        (float) config.getDouble(desPath + "pitch")
                );
            }

            // Besides the box test, the player's world name must equal the world name stored for
            // the first corner.
            if (inArea.InArea(loc, position_one, position_two, true) && p.getWorld().getName().equals(config.getString("portals."+key+".area.position_one.world"))) {
                if (destination != null && p.hasPermission("mcp.enter")) {
                    // With per-portal permissions off, mcp.enter alone is enough to use any
                    // portal.
                    if (config.getBoolean("per_portal_permissions")) {
                        if (p.hasPermission("mcp.enter." + key)) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("teleport_message")));
                            p.teleport(destination);
                        } else {
                            // push the player back out of the portal
                            p.setVelocity(p.getLocation().getDirection().normalize().setY(0).multiply(-1));
                        }
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("teleport_message")));
                        p.teleport(destination);
                    }
                } else {
                    // A missing destination or missing mcp.enter permission also bounces the
                    // player: the look direction has its y zeroed and is reversed, giving a
                    // horizontal push away from where they face.
                    p.setVelocity(p.getLocation().getDirection().normalize().setY(0).multiply(-1));
                }
            }

        }
    }
}
