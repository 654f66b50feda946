// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; slot 0 is the main hand. An empty slot holds null. */
public class PlayerInventory {
    public static final int SIZE = 36;

    private final ItemStack[] slots = new ItemStack[SIZE];

    /** Puts the item in the first empty slot; with none free it is lost. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < SIZE; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return;
            }
        }
    }

    /** Takes out every stack equal to the item. */
    public void remove(ItemStack item) {
        for (int i = 0; i < SIZE; i++) {
            if (item.equals(slots[i])) {
                slots[i] = null;
            }
        }
    }

    /** The main-hand stack; AIR when the hand is empty. */
    public ItemStack getItemInMainHand() {
        return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }
}
