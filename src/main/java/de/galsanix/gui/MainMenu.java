/*
 * Builds the 27-slot main shop view and places each category's icon at that category's configured
 * slot.
 */
package de.galsanix.gui;

import de.galsanix.GalsaNix;
import de.galsanix.models.ShopCategory;
import de.galsanix.util.ColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainMenu {

    public static final String TITLE = "§8Shop";

    public static void open(Player player) {

        Inventory inv = Bukkit.createInventory(null, 27, TITLE);

        for (ShopCategory category : GalsaNix.getInstance().getShopManager().getCategories()) {

            ItemStack item = new ItemStack(category.getMaterial());
            ItemMeta meta = item.getItemMeta();

            meta.setDisplayName(ColorUtil.color(category.getName()));
            item.setItemMeta(meta);

            // InventoryListener finds the clicked category by comparing the click slot with this
            // same slot.
            inv.setItem(category.getSlot(), item);

        }

        player.openInventory(inv);
    }
}
