// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
    private final Location location;

    public Block(World world, int x, int y, int z) {
        location = new Location(world, x, y, z);
    }

    public Location getLocation() {
        return location;
    }
}
