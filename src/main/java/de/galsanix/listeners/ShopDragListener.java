package de.galsanix.listeners;

import de.galsanix.gui.CategoryMenu;
import de.galsanix.gui.MainMenu;
import de.galsanix.gui.PurchaseMenu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryDragEvent;

public class ShopDragListener implements Listener {

    @EventHandler
    public void onDrag(InventoryDragEvent e) {

        String title = e.getView().getTitle();

        // Drags are cancelled in every shop view, so items cannot be spread into the shop menus.
        if (title.equals(MainMenu.TITLE)
                || title.equals(PurchaseMenu.TITLE)
                || CategoryMenu.isTitle(title)) {

            e.setCancelled(true);
        }

    }
}
