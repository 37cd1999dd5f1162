package de.galsanix.util;

import org.bukkit.ChatColor;

public class ColorUtil {

    /**
     * Turns &-colour codes into §-codes, e.g. "&aBlocks" into "§aBlocks".
     */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
