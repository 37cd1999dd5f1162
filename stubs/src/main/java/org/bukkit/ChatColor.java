// Stand-in for the server API, not the real one.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    /** Turns altColorChar followed by a colour or format code into § and that code, lower-cased. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        Pattern code = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])",
                Pattern.CASE_INSENSITIVE);
        return code.matcher(textToTranslate).replaceAll(m -> "§" + m.group(1).toLowerCase());
    }
}
