/*
 * Cancels item drops while the player has a shop menu open, recognised by the same title checks
 * the click and drag listeners use.
 */
package de.galsanix.listeners;

import de.galsanix.gui.CategoryMenu;
import de.galsanix.gui.MainMenu;
import de.galsanix.gui.PurchaseMenu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ShopProtectionListener implements Listener {

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {

        String title = e.getPlayer().getOpenInventory().getTitle();

        // Dropping items is blocked while any shop menu is open.
        if (title.equals(MainMenu.TITLE)
                || title.equals(PurchaseMenu.TITLE)
                || CategoryMenu.isTitle(title)) {

            // The player keeps the item and nothing is dropped.
            e.setCancelled(true);
        }

    }

}
