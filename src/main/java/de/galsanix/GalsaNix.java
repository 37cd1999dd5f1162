/*
 * Plugin entry point: on enable it registers the drag, drop and click listeners, writes the
 * default config if none exists, builds the ShopManager and binds the "shop" command to
 * ShopCommand. The menus and listeners reach the ShopManager and the per-player purchase sessions
 * through the static instance.
 */
package de.galsanix;

import de.galsanix.commands.ShopCommand;
import de.galsanix.listeners.InventoryListener;
import de.galsanix.listeners.ShopDragListener;
import de.galsanix.listeners.ShopProtectionListener;
import de.galsanix.managers.ShopManager;
import de.galsanix.models.PurchaseSession;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class GalsaNix extends JavaPlugin {
    private static GalsaNix instance;
    private ShopManager shopManager;

    @Override
    public void onEnable() {
        getServer()
                .getPluginManager()
                .registerEvents(new ShopDragListener(), this);
        getServer()
                .getPluginManager()
                .registerEvents(new ShopProtectionListener(), this);
        // The listeners registered above only read the instance when an event fires, so assigning
        // it after their registration still works.
        instance = this;

        saveDefaultConfig();

        shopManager = new ShopManager(this);

        getCommand("shop").setExecutor(new ShopCommand());

        getServer()
                .getPluginManager()
                .registerEvents(new InventoryListener(), this);

        getLogger().info("GalsaNix enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("GalsaNix disabled.");
    }

    public static GalsaNix getInstance() {
        return instance;
    }

    public ShopManager getShopManager() {
        return shopManager;
    }

    /**
     * The config is re-read first, so the manager's reload works from the current file.
     */
    public void reloadShop() {
        reloadConfig();
        shopManager.reload();
    }

    /**
     * Keyed by player UUID. Each item click in a category menu replaces the player's previous
     * session.
     */
    private final Map<UUID, PurchaseSession> purchaseSessions = new HashMap<>();

    public Map<UUID, PurchaseSession> getPurchaseSessions() {
        return purchaseSessions;
    }
}
