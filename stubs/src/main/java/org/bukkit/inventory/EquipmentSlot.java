// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND
}
