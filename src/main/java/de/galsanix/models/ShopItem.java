/*
 * Immutable record of one purchasable entry under "shops.<category>.<id>". It keeps the category
 * key it was filed under, its slot, name, material, unit price, quantity limit and a list of
 * command strings.
 */
package de.galsanix.models;

import java.util.List;

import org.bukkit.Material;

public class ShopItem {
    private final String id;
    private final String category;
    private final int slot;
    private final String displayName;
    private final Material material;
    private final double price;
    /**
     * Upper bound that PurchaseSession clamps the chosen quantity to; the loader defaults it to
     * 64.
     */
    private final int maxAmount;
    private final List<String> commands;

    public ShopItem(String id, String category, int slot, String displayName, Material material, double price, int maxAmount, List<String> commands) {
        this.id = id;
        this.category = category;
        this.slot = slot;
        this.displayName = displayName;
        this.material = material;
        this.price = price;
        this.maxAmount = maxAmount;
        // The constructor keeps the given list reference instead of a copy, so getCommands returns
        // that same list.
        this.commands = commands;
    }

    public String getId() { return id; }
    public String getCategory() { return category; }
    public int getSlot() { return slot; }
    public String getDisplayName() { return displayName; }
    public Material getMaterial() { return material; }
    public double getPrice() { return price; }
    public int getMaxAmount() { return maxAmount; }
    public List<String> getCommands() { return commands; }
}
