// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item dropped into the world. */
public class Item {
    private final ItemStack stack;

    public Item(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }
}
