/*
 * Runs the plug-in end to end through StandInServer and checks the text report of each step. Each
 * test starts a fresh server over a new temporary plugins folder, so it begins without a
 * config.yml and with no placeholder values. It then plays lines such as "/shop", "click 11" or
 * "papi shards 20". Reports list messages and logs, whether an event was cancelled, the open
 * view's title and every filled slot as index, material, amount, name and lore. Commands the
 * plug-in runs as the console appear as "console:" lines, which is how payments and item commands
 * are checked.
 */
package de.galsanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Loads GalsaNix as the stand-in server does and plays the player's lines through it. */
class GalsaNixTest {
    /**
     * A new empty folder for each test serves as the plugins folder; the plug-in's data folder is
     * created inside it.
     */
    @TempDir
    File plugins;

    private StandInServer server;

    /**
     * Must run before play or server.disable, which use the server it sets; the constructor
     * already enables the plug-in, so this returns what enabling reported.
     */
    private String start() throws Exception {
        server = new StandInServer(getClass().getClassLoader(), plugins);
        return server.takeReport();
    }

    /** Plays each line; returns what the last one reported. */
    private String play(String... lines) throws Exception {
        // Each handle call clears the report, so only the last line's output is kept; with no
        // lines the result stays empty.
        String report = "";
        for (String line : lines) {
            report = server.handle(line);
        }
        return report;
    }

    private Path config() {
        return plugins.toPath().resolve("GalsaNix/config.yml");
    }

    @Test
    void enableWritesTheDefaultConfigRegistersShopAndLogs() throws Exception {
        assertTrue(start().contains("log: GalsaNix enabled."));
        assertTrue(Files.readString(config()).contains("categories:"));
        assertTrue(play("/shop").contains("view: §8Shop"));
        assertEquals("log: GalsaNix disabled.\n", server.disable());
    }

    @Test
    void shopOpensTheMainMenuForAPlayerOnly() throws Exception {
        start();
        String menu = play("/shop");
        // A slot line reads index, material, amount, display name and lore; main-menu categories
        // carry no lore, hence null.
        assertTrue(menu.contains("  11 STONE x1 §aBlocks null"), menu);
        assertTrue(menu.contains("  15 DIAMOND x1 §bExtras null"), menu);
        // Sends "shop" as the console, which has no menu to open, so only the refusal comes back.
        assertTrue(play("console shop").contains("to console: §cOnly players can use this command."));
    }

    @Test
    void reloadShowsTheEditedConfig() throws Exception {
        start();
        // Edits the written file between loads, so Stones can only show if reload read config.yml
        // again.
        Files.writeString(config(), Files.readString(config()).replace("&aBlocks", "&aStones"));
        assertTrue(play("/shop reload").contains("message: §aShop reloaded."));
        assertTrue(play("/shop").contains("  11 STONE x1 §aStones null"));
    }

    @Test
    void categoryOpensItsItemsWithPricesAndBack() throws Exception {
        start();
        String menu = play("/shop", "click 11");
        assertTrue(menu.contains("view: §8blocks\n"), menu);
        assertTrue(menu.contains("  10 STONE x1 §7Stone [§7Price: §a5]"), menu);
        assertTrue(menu.contains("  11 TORCH x1 §eTorch [§7Price: §a2.5]"), menu);
        assertTrue(menu.contains("  45 BARRIER x1 §cBack null"), menu);
    }

    @Test
    void backReopensTheMainMenu() throws Exception {
        start();
        assertTrue(play("/shop", "click 11", "click 45").contains("view: §8Shop\n"));
    }

    @Test
    void itemOpensThePurchaseMenu() throws Exception {
        start();
        String menu = play("/shop", "click 11", "click 10");
        assertTrue(menu.contains("view: §8Buy\n"), menu);
        // Minus buttons sit at 9 to 11, the item at 13, plus buttons at 15 to 17, Cancel at 21 and
        // Buy at 23; the lore starts at an amount of 1.
        for (String slot : new String[] {"9 RED_STAINED_GLASS_PANE x1 §c-64", "10 RED_STAINED_GLASS_PANE x1 §c-10",
                "11 RED_STAINED_GLASS_PANE x1 §c-1", "13 STONE x1 §7Stone [§7Crowd: §e1, §7Price: §a5]",
                "15 GREEN_STAINED_GLASS_PANE x1 §a+1", "16 GREEN_STAINED_GLASS_PANE x1 §a+10",
                "17 GREEN_STAINED_GLASS_PANE x1 §a+64", "21 RED_STAINED_GLASS_PANE x1 §cCancel",
                "23 GREEN_STAINED_GLASS_PANE x1 §aBuy"}) {
            assertTrue(menu.contains("  " + slot), slot);
        }
    }

    @Test
    void amountButtonsChangeTheAmountWithin1AndMaxAmount() throws Exception {
        start();
        play("/shop", "click 11", "click 10");
        // Each button once, in an order where each gives another amount; stone has the default 64.
        String[][] steps = {{"15", "2"}, {"16", "12"}, {"17", "64"}, {"11", "63"}, {"10", "53"}, {"9", "1"}};
        for (String[] step : steps) {
            assertTrue(play("click " + step[0]).contains("§7Crowd: §e" + step[1] + ","), "click " + step[0]);
        }
        // Torch has max-amount 16; its total price is 2.5 × amount.
        assertTrue(play("click 21", "click 11", "click 16").contains("x11 §eTorch [§7Crowd: §e11, §7Price: §a27.5]"));
        // From 11, +64 is capped at 16, so the price is 16 × 2.5 = 40.
        assertTrue(play("click 17").contains("[§7Crowd: §e16, §7Price: §a40]"));
    }

    @Test
    void cancelReopensTheCategory() throws Exception {
        start();
        assertTrue(play("/shop", "click 11", "click 10", "click 21").contains("view: §8blocks\n"));
    }

    @Test
    void buyTakesTheTotalAndRunsTheItemCommands() throws Exception {
        start();
        // Adding 10 makes 11 stones, and 11 × 5 = 55 is owed, which the money_none value of 100
        // covers.
        String bought = play("/shop", "click 11", "click 10", "click 16", "papi money_none 100", "click 23");
        assertTrue(bought.contains("console: eco take Steve 55\n"), bought);
        // The payment must be dispatched before the give command, so their positions in the report
        // are compared.
        assertTrue(bought.indexOf("console: give Steve stone 11\n") > bought.indexOf("eco take"), bought);
        assertTrue(bought.contains("sound: ENTITY_PLAYER_LEVELUP"), bought);
    }

    @Test
    void buyStopsOnAFullInventoryAnUnreadableOrTooLowBalance() throws Exception {
        start();
        // Opens the item in the category at main-menu slot 15; no papi value is set yet, so the
        // balance cannot be read.
        play("/shop", "click 15", "click 13");
        String noValue = play("click 23");
        assertTrue(noValue.contains("message: §cError retrieving the balance."), noValue);
        // 12,5 is read as 12.5: too little for 20, where an unread one would be an error.
        String tooLow = play("papi shards 12,5", "click 23");
        assertTrue(tooLow.contains("message: §cYou don't have enough money.."), tooLow);
        play("papi shards 20");
        // fill takes all 36 inventory slots, so the purchase finds no free slot even though 20
        // shards cover the price.
        String full = play("fill", "click 23");
        assertTrue(full.contains("message: §cYour inventory is full!"), full);
        // None of the three failures may dispatch anything as the console, neither the payment nor
        // an item command.
        for (String report : new String[] {noValue, tooLow, full}) {
            assertFalse(report.contains("console:"), report);
        }
    }

    @Test
    void buyInAShardsCategoryTakesShards() throws Exception {
        start();
        // money_none is set to 0, so the purchase can only succeed by drawing on shards.
        String bought = play("/shop", "click 15", "click 13", "papi shards 20", "papi money_none 0", "click 23");
        assertTrue(bought.contains("console: shards take Steve 20\n"), bought);
        assertTrue(bought.contains("console: give Steve golden_apple 1\n"), bought);
    }

    @Test
    void shopMenusCancelClicksDragsAndDrops() throws Exception {
        start();
        // With no shop menu open, a drop is left alone.
        assertTrue(play("drop").contains("cancelled: false"));
        play("/shop");
        for (String line : new String[] {"click 0", "drag", "drop"}) {
            assertTrue(play(line).contains("cancelled: true"), line);
        }
        // Another plug-in's §8 menu is left alone: its slot 45 is no Back button.
        play("menu §8Backpack");
        for (String line : new String[] {"click 45", "drag", "drop"}) {
            assertTrue(play(line).contains("cancelled: false\nview: §8Backpack\n"), line);
        }
    }

    @Test
    void shiftNumberKeyAndOwnInventoryClicksPressNoButton() throws Exception {
        start();
        play("/shop", "click 11", "click 10");
        // Presses slot 16 (+10) as a shift click, a number-key click and a click in the player's
        // own inventory; each is cancelled and the amount stays 1.
        for (String line : new String[] {"shift 16", "key 16", "own 16"}) {
            String report = play(line);
            assertTrue(report.contains("cancelled: true"), line);
            assertTrue(report.contains("[§7Crowd: §e1,"), line);
        }
        // A click in the player's own inventory at 11 must not open the category at that slot of
        // the main menu.
        assertTrue(play("/shop", "own 11").contains("view: §8Shop\n"));
    }

    @Test
    void anExistingConfigStaysAndMissingKeysTakeTheirDefaults() throws Exception {
        Files.createDirectories(config().getParent());
        // Written before start, so the plug-in must keep this file rather than replace it.
        Files.writeString(config(), String.join("\n", "categories:", "  misc:", "    material: stone",
                "    name: Misc", "  empty:", "    slot: 8", "    material: diamond", "    name: Empty",
                "shops:", "  misc:", "    rock:", "      slot: 4", "      display-name: Rock",
                "      material: stone", "      price: 1", ""));
        start();
        assertTrue(Files.readString(config()).contains("rock:"));
        // A category without a slot sits at 0; one without items shows only Back.
        String menu = play("/shop");
        assertTrue(menu.contains("  0 STONE x1 Misc null") && menu.contains("  8 DIAMOND x1 Empty null"), menu);
        assertFalse(play("click 8").contains("  4 "));
        // No pay takes eco; no commands runs none.
        String bought = play("click 45", "click 0", "click 4", "papi money_none 1", "click 23");
        assertTrue(bought.contains("console: eco take Steve 1\n"), bought);
        // Splitting on "console:" yields one more part than there are dispatches, so this proves
        // exactly one, the payment.
        assertEquals(1, bought.split("console:").length - 1, bought);
    }
}
