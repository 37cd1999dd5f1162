/*
 * Holds a chosen quantity for one ShopItem, starting at 1 and clamped into 1 to maxAmount on every
 * change.
 */
package de.galsanix.models;

public class PurchaseSession {
    private final ShopItem item;
    private int amount = 1;

    public PurchaseSession(ShopItem item) {
        this.item = item;
    }

    public ShopItem getItem() { return item; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { 
        if (amount < 1) amount = 1;
        if (amount > item.getMaxAmount()) amount = item.getMaxAmount();
        this.amount = amount; 
    }
    /**
     * Goes through setAmount, so from 2, addAmount(-3) gives -1, which is clamped to 1.
     */
    public void addAmount(int amount) { setAmount(this.amount + amount); }
}
