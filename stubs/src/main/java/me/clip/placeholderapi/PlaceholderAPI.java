// Stand-in for PlaceholderAPI, not the real plug-in: it knows only the values it is given.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    /** What %name% stands for, keyed by name; set by the stand-in server's "papi name value" line. */
    public static final Map<String, String> VALUES = new HashMap<>();

    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%\\s]+)%");

    /** Replaces each %name% that has a value; the others stay as they are. */
    public static String setPlaceholders(Player player, String text) {
        return PLACEHOLDER.matcher(text)
                .replaceAll(m -> Matcher.quoteReplacement(VALUES.getOrDefault(m.group(1), m.group())));
    }
}
