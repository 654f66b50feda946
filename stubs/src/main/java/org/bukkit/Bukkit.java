// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public final class Bukkit {
    private static final Map<String, World> worlds = new HashMap<>();

    private Bukkit() {
    }

    /** The world registered under this name, or null. */
    public static World getWorld(String name) {
        return worlds.get(name);
    }

    static World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }
}
