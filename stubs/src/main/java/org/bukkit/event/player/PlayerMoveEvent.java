// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Sent after the player has moved to its new location. */
public class PlayerMoveEvent extends PlayerEvent {
    public PlayerMoveEvent(Player player) {
        super(player);
    }
}
