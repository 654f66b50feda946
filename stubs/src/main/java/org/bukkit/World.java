// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit;

/** A world is only its name here; Bukkit keeps one object for each name. */
public class World {
    private final String name;

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
