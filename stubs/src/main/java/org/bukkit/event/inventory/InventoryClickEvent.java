// Stand-in for the server API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final ClickType click;
    private final Inventory clickedInventory;
    private final int slot;

    /**
     * The clicked inventory and slot are taken as given, whereas Bukkit derives both from one raw
     * slot of the view.
     */
    public InventoryClickEvent(InventoryView view, ClickType click, Inventory clickedInventory, int slot) {
        this.view = view;
        this.click = click;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    /** The view's top inventory, whichever inventory was clicked. */
    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isShiftClick() {
        return click == ClickType.SHIFT_LEFT;
    }

    public int getSlot() {
        return slot;
    }
}
