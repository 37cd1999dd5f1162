// Stand-in for the server API, not the real one.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack item);

    void clear();

    /** The first slot holding nothing, or -1 when every slot is taken. */
    int firstEmpty();
}
