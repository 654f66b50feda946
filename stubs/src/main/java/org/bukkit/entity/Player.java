// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/** A player of the console server: what it is sent, where it is moved and pushed is printed. */
public class Player implements CommandSender {
    private final String name;
    private final UUID uuid;
    private final boolean op;
    private final Set<String> permissions;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;

    public Player(String name, Location location, boolean op, Set<String> permissions, PrintStream out) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.location = location;
        this.op = op;
        this.permissions = permissions;
        this.out = out;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    /** An op has every permission; any other player only those given to it. */
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /** Where the player walked to; the server sets it before the move event. */
    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean teleport(Location to) {
        location = to;
        out.println("[" + name + "] teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " "
                + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
        return true;
    }

    public void setVelocity(Vector velocity) {
        out.println("[" + name + "] pushed " + velocity.getX() + " " + velocity.getY() + " " + velocity.getZ());
    }
}
