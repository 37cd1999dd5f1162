/*
 * Immutable holder for one entry of the "categories" config section, with its key, menu slot, icon
 * material, display name and pay type.
 */
package de.galsanix.models;

import org.bukkit.Material;

public class ShopCategory {
    private final String id;
    private final int slot;
    private final Material material;
    private final String name;
    /**
     * Set to "eco" by the loader when the entry has no pay key.
     */
    private final String payType;

    public ShopCategory(String id, int slot, Material material, String name, String payType) {
        this.id = id;
        this.slot = slot;
        this.material = material;
        this.name = name;
        this.payType = payType;
    }

    public String getId() { return id; }
    public int getSlot() { return slot; }
    public Material getMaterial() { return material; }
    public String getName() { return name; }
    public String getPayType() { return payType; }
}
