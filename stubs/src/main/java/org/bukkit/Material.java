// Stand-in for the server API, not the real one.
package org.bukkit;

public enum Material {
    BARRIER, DIAMOND, GOLDEN_APPLE, GREEN_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE, STONE, TORCH
}
