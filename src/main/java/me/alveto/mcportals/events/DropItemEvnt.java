/*
 * Cancels any player item drop whose display name, once colour codes are stripped, is exactly
 * Marker, so that item stays with the player.
 */
package me.alveto.mcportals.events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItemEvnt implements Listener {

    @EventHandler
    public void dropItemEvent (PlayerDropItemEvent e){
        if ("Marker".equals(ChatColor.stripColor(e.getItemDrop().getItemStack().getItemMeta().getDisplayName()))){
            e.setCancelled(true);
        }
    }
}
