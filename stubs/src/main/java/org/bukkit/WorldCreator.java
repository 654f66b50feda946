// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit;

public class WorldCreator {
    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public static WorldCreator name(String name) {
        return new WorldCreator(name);
    }

    /** Registers the world when it is absent; returns the one world of that name. */
    public World createWorld() {
        return Bukkit.createWorld(name);
    }
}
