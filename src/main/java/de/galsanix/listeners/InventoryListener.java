/*
 * Handles every click in the shop views, which it tells apart only by their window titles.
 * Main-menu clicks open a category, and category clicks either go Back or start a PurchaseSession
 * stored per player in the plugin and open the purchase view. In the purchase view, clicks change
 * the session amount and redraw the view. Cancel returns to the category. Buy checks the balance
 * through PlaceholderAPI, takes the money and runs the item's commands through console commands.
 */
package de.galsanix.listeners;

import de.galsanix.GalsaNix;
import de.galsanix.gui.CategoryMenu;
import de.galsanix.gui.MainMenu;
import de.galsanix.gui.PurchaseMenu;
import de.galsanix.models.PurchaseSession;
import de.galsanix.models.ShopCategory;
import de.galsanix.models.ShopItem;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {

        String title = e.getView().getTitle();

        // Both fixed titles and every category menu count as a shop view.
        boolean shopInventory =
                title.equals(MainMenu.TITLE)
                        || title.equals(PurchaseMenu.TITLE)
                        || CategoryMenu.isTitle(title);

        if (shopInventory) {

            // Every click in a shop view is cancelled, so no item moves. Number-key and shift
            // clicks then stop here, so they trigger no button either.
            e.setCancelled(true);

            if (e.getClick() == ClickType.NUMBER_KEY) return;
            if (e.isShiftClick()) return;
        }

        // A click outside the window has no clicked inventory.
        if (e.getClickedInventory() == null) return;

        // Only clicks in the menu itself count, not in the player's own inventory below it
        if (e.getClickedInventory() != e.getView().getTopInventory()) return;

        if (title.equals(MainMenu.TITLE)) {

            for (ShopCategory cat : GalsaNix.getInstance().getShopManager().getCategories()) {

                if (e.getSlot() == cat.getSlot()) {

                    CategoryMenu.open((Player) e.getWhoClicked(), cat.getId());

                    return;

                }

            }
        }

        // Every other shop view is treated as a category menu. A main-menu click that hits no
        // category slot also arrives here, with id "Shop".
        if (shopInventory && !title.equals(PurchaseMenu.TITLE)) {

            // The category id is recovered from the title, for example "§8ores" gives "ores".
            String category = title.replace("§8", "");

            // Back is checked before the item lookup, so slot 45 always returns to the main menu.
            if (e.getSlot() == 45) {

                MainMenu.open((Player) e.getWhoClicked());

                return;

            }

            for (ShopItem item : GalsaNix.getInstance().getShopManager().getItems(category)) {

                if (e.getSlot() == item.getSlot()) {

                    PurchaseSession session = new PurchaseSession(item);

                    GalsaNix.getInstance()
                            .getPurchaseSessions()
                            .put(e.getWhoClicked().getUniqueId(), session);

                    PurchaseMenu.open((Player) e.getWhoClicked(), session);

                    return;

                }

            }

        }

        if (title.equals(PurchaseMenu.TITLE)) {

            PurchaseSession session = GalsaNix.getInstance()
                    .getPurchaseSessions()
                    .get(e.getWhoClicked().getUniqueId());

            // Without a session, for example when none was ever started for this player, the click
            // does nothing.
            if (session == null) return;

            // Amount buttons break out to the redraw at the end. Slots with no case, such as the
            // preview at 13, also fall through and just redraw.
            switch (e.getSlot()) {
                case 9:
                    session.addAmount(-64);
                    break;
                case 10:
                    session.addAmount(-10);
                    break;
                case 11:
                    session.addAmount(-1);
                    break;

                case 15:
                    session.addAmount(1);
                    break;
                case 16:
                    session.addAmount(10);
                    break;
                case 17:
                    session.addAmount(64);
                    break;

                case 21:
                    CategoryMenu.open((Player) e.getWhoClicked(), session.getItem().getCategory());
                    return;
                case 23:{
                    Player player = (Player) e.getWhoClicked();

                    // firstEmpty returns -1 when no slot is free. One free slot is enough to pass,
                    // whatever the amount.
                    if(player.getInventory().firstEmpty() == -1){
                        player.sendMessage("§cYour inventory is full!");
                        return;
                    }

                    ShopItem shopItem = session.getItem();

                    // For example, a price of 2.5 times an amount of 4 gives 10.0.
                    double totalPrice = shopItem.getPrice() * session.getAmount();

                    String payType = GalsaNix.getInstance()
                            .getShopManager()
                            .getCategory(shopItem.getCategory())
                            .getPayType();

                    String placeholder;

                    // Only a payType of "shards", in any case, uses the shards placeholder. Any
                    // other value pays with money.
                    if(payType.equalsIgnoreCase("shards")){
                        placeholder = "%shards%";
                    }else{
                        placeholder = "%money_none%";
                    }

                    String moneyString = PlaceholderAPI.setPlaceholders(player, placeholder);
                    // Decimal commas become dots, so "1234,5" parses as 1234.5. A value like
                    // "1,234.5" becomes "1.234.5", which fails to parse and triggers the error
                    // message below.
                    moneyString = moneyString.replace(",", ".");

                    double money;

                    try{
                        money = Double.parseDouble(moneyString);
                    }catch (Exception ex){
                        player.sendMessage("§cError retrieving the balance.");
                        return;
                    }

                    if(money < totalPrice){
                        player.sendMessage("§cYou don't have enough money..");
                        return;
                    }

                    String priceString;
                    // Whole totals print without ".0", for example 10.0 gives "10" and 7.5 stays
                    // "7.5".
                    if(totalPrice == (long) totalPrice){
                        priceString = String.valueOf((long) totalPrice);
                    }else{
                        priceString = String.valueOf(totalPrice);
                    }

                    String takeCommand;

                    if(payType.equalsIgnoreCase("shards")){
                        takeCommand = "shards take " + player.getName() + " " + priceString;
                    }else{
                        takeCommand = "eco take " + player.getName() + " " + priceString;
                    }

                    // The charge goes through a console command before the item commands run. Its
                    // result is not checked.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), takeCommand);

                    // Each configured command has %player% and %amount% replaced, for example
                    // "give %player% diamond %amount%" becomes "give <name> diamond 5".
                    for(String command : shopItem.getCommands()){

                        command = command.replace("%player%", player.getName());
                        command = command.replace("%amount%", String.valueOf(session.getAmount()));

                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                    }

                    player.sendMessage(new String[0]);
                    player.sendMessage(new String[0]);

                    player.playSound(player.getLocation(),
                            Sound.ENTITY_PLAYER_LEVELUP,
                            1,
                            1);

                    // The purchase view stays open and is not redrawn, and the session stays in
                    // the map.
                    return;
                }
            }

            // The player's open purchase view is redrawn with the new amount and price.
            PurchaseMenu.update(e.getInventory(), session);

        }

    }

}
