// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Equal stacks have the same material, amount and meta. */
public class ItemStack {
    private final Material type;
    private final int amount = 1;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && type == ((ItemStack) o).type && amount == ((ItemStack) o).amount
                && meta.equals(((ItemStack) o).meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }
}
