// Stand-in for the server API, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends CommandSender {
    UUID getUniqueId();

    PlayerInventory getInventory();

    /** The open view; the player's own inventory view when no menu is open, never null. */
    InventoryView getOpenInventory();

    InventoryView openInventory(Inventory inventory);
}
