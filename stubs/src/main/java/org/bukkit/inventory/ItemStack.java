// Stand-in for the server API, not the real one.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private Meta meta = new Meta(null, null);

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /** A copy: changes to it count only once it is set back with setItemMeta. */
    public ItemMeta getItemMeta() {
        return new Meta(meta.name, meta.lore);
    }

    /**
     * A null argument throws a NullPointerException in this stub, unlike Bukkit, where null clears
     * the item's meta.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = new Meta(itemMeta.getDisplayName(), itemMeta.getLore());
        return true;
    }

    private static final class Meta implements ItemMeta {
        private String name;
        private List<String> lore;

        private Meta(String name, List<String> lore) {
            this.name = name;
            this.lore = lore;
        }

        public String getDisplayName() {
            return name;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }
    }
}
