/*
 * Draws the 27-slot quantity picker for one PurchaseSession. It has three minus buttons, the item
 * preview, three plus buttons, and Cancel and Buy buttons. open() shows a new view, while update()
 * clears and redraws the view that is already open after the amount changes.
 */
package de.galsanix.gui;

import de.galsanix.models.PurchaseSession;
import de.galsanix.models.ShopItem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PurchaseMenu {

    /**
     * The title is fixed for all items, so the listener recognises this view by its title and
     * finds the item through the player's session.
     */
    public static final String TITLE = "§8Buy";

    private static String formatPrice(double price) {
        if (price % 1 == 0) return String.valueOf((int) price);
        else return String.valueOf(price);
    }

    public static void open(Player player, PurchaseSession session) {

        Inventory inv = Bukkit.createInventory(null, 27, TITLE);

        createButtons(inv, session);

        player.openInventory(inv);

    }

    /**
     * This reuses the open inventory, so the player's view stays open while its contents are
     * rebuilt.
     */
    public static void update(Inventory inv, PurchaseSession session) {
        inv.clear();
        createButtons(inv, session);
    }

    private static void createButtons(Inventory inv, PurchaseSession session) {

        // Slots 9–11 and 15–17 in the second row are the amount buttons. InventoryListener's
        // switch uses the same slot numbers, so the two must change together.
        inv.setItem(9, redGlass("-64"));
        inv.setItem(10, redGlass("-10"));
        inv.setItem(11, redGlass("-1"));

        inv.setItem(15, greenGlass("+1"));
        inv.setItem(16, greenGlass("+10"));
        inv.setItem(17, greenGlass("+64"));

        ShopItem shopItem = session.getItem();

        // A stack shows at most 64, so an amount of 130 shows 64 items, but the lore still reports
        // 130.
        ItemStack item = new ItemStack(shopItem.getMaterial(), Math.min(session.getAmount(), 64));
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', shopItem.getDisplayName()));

        ArrayList<String> lore = new ArrayList<>();
        lore.add("§7Crowd: §e" + session.getAmount());
        // The lore shows the total price, for example a price of 2.5 times an amount of 4 gives
        // 10.0, shown as "10".
        lore.add("§7Price: §a" + formatPrice(shopItem.getPrice() * session.getAmount()));

        meta.setLore(lore);
        item.setItemMeta(meta);

        inv.setItem(13, item);

        ItemStack cancel = new ItemStack(Material.RED_STAINED_GLASS_PANE);
        ItemMeta cm = cancel.getItemMeta();

        cm.setDisplayName("§cCancel");
        cancel.setItemMeta(cm);

        // Cancel sits at slot 21 and Buy at slot 23, matching the listener's switch.
        inv.setItem(21, cancel);

        ItemStack buy = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        ItemMeta bm = buy.getItemMeta();

        bm.setDisplayName("§aBuy");
        buy.setItemMeta(bm);

        inv.setItem(23, buy);

    }

    private static ItemStack redGlass(String name) {

        ItemStack item = new ItemStack(Material.RED_STAINED_GLASS_PANE);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName("§c" + name);
        item.setItemMeta(meta);

        return item;
    }

    private static ItemStack greenGlass(String name) {

        ItemStack item = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName("§a" + name);
        item.setItemMeta(meta);

        return item;
    }

}
