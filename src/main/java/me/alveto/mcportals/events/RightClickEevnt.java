/*
 * Passes a main-hand right-click on a block to MainCmd.BlockSelect, then cancels the interaction.
 * This happens only when the held item equals the marker item and the player's UUID string maps to
 * true in MainCmd.Marking.
 */
package me.alveto.mcportals.events;

import me.alveto.mcportals.command.MainCommand;
import me.alveto.mcportals.command.Marker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class RightClickEevnt implements Listener {

    /**
     * Never assigned in this class, so it must be set before any matching click, because every
     * such click reads it.
     */
    public MainCommand MainCmd;

    @EventHandler
    public void rightClickEvent (PlayerInteractEvent e){
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            EquipmentSlot es = e.getHand();
            // Off-hand interactions fire their own event and are ignored here, so one click
            // selects a block once.
            if (es.equals(EquipmentSlot.HAND)) {
                Player p = e.getPlayer();
                if (p.getInventory().getItemInMainHand().equals(Marker.getMarker())) {
                    if (MainCmd.Marking.containsKey(p.getUniqueId().toString())) {
                        if (MainCmd.Marking.get(p.getUniqueId().toString()).equals(true)) {
                            MainCmd.BlockSelect(p, p.getUniqueId(),e.getClickedBlock());
                            e.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
}
