// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.event;

/** A class whose @EventHandler methods receive events. */
public interface Listener {
}
