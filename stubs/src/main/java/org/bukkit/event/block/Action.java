// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
