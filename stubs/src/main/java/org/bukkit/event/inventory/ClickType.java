// Stand-in for the server API, not the real one.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, SHIFT_LEFT, NUMBER_KEY
}
