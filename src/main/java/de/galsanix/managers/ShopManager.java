/*
 * Reads shop categories and their items from the plugin configuration into two maps keyed by
 * category id, then answers lookups from them. The constructor loads at once, and reload empties
 * both maps, refreshes the configuration and loads again, always categories before items. Items
 * are grouped by the key of their "shops" subsection, and nothing checks that a category with that
 * key exists.
 */
package de.galsanix.managers;

import de.galsanix.GalsaNix;
import de.galsanix.models.ShopCategory;
import de.galsanix.models.ShopItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class ShopManager {
    private final GalsaNix plugin;
    /**
     * Config key under "categories" mapped to its parsed category; filled only by loadCategories.
     */
    private final Map<String, ShopCategory> categories = new HashMap<>();
    /**
     * Items grouped under the key of their "shops" subsection, in the order the config returns
     * them.
     */
    private final Map<String, List<ShopItem>> items = new HashMap<>();

    public ShopManager(GalsaNix plugin) {
        this.plugin = plugin;
        load();
    }

    public void reload() {
        categories.clear();
        items.clear();
        // Refreshes the configuration before load, so both maps are rebuilt from it rather than
        // from the earlier copy.
        plugin.reloadConfig();
        load();
    }

    private void load() {
        loadCategories();
        loadItems();
    }

    private void loadCategories() {
        ConfigurationSection section = plugin.getConfig().getConfigurationSection("categories");
        if (section == null) return;

        for (String key : section.getKeys(false)) {
            String path = "categories." + key + ".";
            int slot = plugin.getConfig().getInt(path + "slot");
            // The name is uppercased so a value such as "diamond" matches the enum; a name
            // matching no constant makes valueOf throw, which ends the loop.
            Material material = Material.valueOf(plugin.getConfig().getString(path + "material").toUpperCase());
            String name = plugin.getConfig().getString(path + "name");
            String payType = plugin.getConfig().getString(path + "pay", "eco");
            
            categories.put(key, new ShopCategory(key, slot, material, name, payType));
        }
    }

    private void loadItems() {
        ConfigurationSection section = plugin.getConfig().getConfigurationSection("shops");
        if (section == null) return;

        for (String category : section.getKeys(false)) {
            List<ShopItem> list = new ArrayList<>();
            ConfigurationSection catSection = section.getConfigurationSection(category);
            // A key under "shops" holding a plain value rather than a section is skipped.
            if (catSection == null) continue;

            for (String itemId : catSection.getKeys(false)) {
                String path = "shops." + category + "." + itemId + ".";
                int slot = plugin.getConfig().getInt(path + "slot");
                String displayName = plugin.getConfig().getString(path + "display-name");
                Material material = Material.valueOf(plugin.getConfig().getString(path + "material").toUpperCase());
                double price = plugin.getConfig().getDouble(path + "price");
                // A missing max-amount falls back to 64, while a missing slot or price reads as 0.
                int maxAmount = plugin.getConfig().getInt(path + "max-amount", 64);
                List<String> commands = plugin.getConfig().getStringList(path + "commands");

                list.add(new ShopItem(itemId, category, slot, displayName, material, price, maxAmount, commands));
            }
            items.put(category, list);
        }
    }

    public Collection<ShopCategory> getCategories() {
        return categories.values();
    }

    public ShopCategory getCategory(String id) {
        return categories.get(id);
    }

    public List<ShopItem> getItems(String category) {
        // An unknown category yields a fresh empty list that is not stored, so adding to it leaves
        // the shop unchanged.
        return items.getOrDefault(category, new ArrayList<>());
    }
}
