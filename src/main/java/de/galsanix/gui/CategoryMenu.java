/*
 * Builds a 54-slot category view whose title is "§8" plus the category id. Each item from the
 * ShopManager is placed at its configured slot with its price in the lore, and a Back barrier goes
 * in slot 45.
 */
package de.galsanix.gui;

import de.galsanix.GalsaNix;
import de.galsanix.models.ShopItem;
import de.galsanix.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CategoryMenu {
    /**
     * Whole prices print without a decimal: 5.0 gives "5", 2.5 gives "2.5".
     */
    private static String formatPrice(double price) {
        if (price % 1 == 0) return String.valueOf((int) price);
        else return String.valueOf(price);
    }

    /**
     * True for a title that open() gives: §8 and a loaded category id. Another plug-in's §8 menu
     * is not a shop view.
     */
    public static boolean isTitle(String title) {
        return title.startsWith("§8")
                && GalsaNix.getInstance().getShopManager().getCategory(title.replace("§8", "")) != null;
    }

    public static void open(Player player, String category) {
        // InventoryListener and isTitle strip the "§8" to recover the category id, so the id must
        // match what getCategory and getItems accept.
        Inventory inv = Bukkit.createInventory(null, 54, "§8" + category);

        for (ShopItem item : GalsaNix.getInstance()

                .getShopManager()
                .getItems(category)){

            ItemStack stack = new ItemStack(item.getMaterial());
            ItemMeta meta = stack.getItemMeta();

            meta.setDisplayName(ColorUtil.color(item.getDisplayName()));

            List<String> lore = new ArrayList<>();
            lore.add("§7Price: §a" + formatPrice(item.getPrice()));

            meta.setLore(lore);
            stack.setItemMeta(meta);

            inv.setItem(item.getSlot(), stack);
        }

        ItemStack back = new ItemStack(Material.BARRIER);
        ItemMeta meta = back.getItemMeta();
        meta.setDisplayName("§cBack");
        back.setItemMeta(meta);

        // Slot 45 is the first slot of the bottom row. It is set after the loop, so an item
        // configured for slot 45 is overwritten. The listener also checks 45 as Back before it
        // looks up items.
        inv.setItem(45, back);

        player.openInventory(inv);
    }
}
