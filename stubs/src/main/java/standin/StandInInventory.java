// Part of the stand-in server: an inventory that holds one stack per slot.
package standin;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
    final String title;
    private final ItemStack[] slots;

    StandInInventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    /**
     * Keeps the given stack object itself, so later meta changes to it show in the slot; a real
     * server stores a copy instead.
     */
    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public void clear() {
        Arrays.fill(slots, null);
    }

    public int firstEmpty() {
        return Arrays.asList(slots).indexOf(null);
    }
}
