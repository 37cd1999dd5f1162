// Stand-in for the server API, not the real one.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/** Paths are keys joined by dots, e.g. "categories.blocks.slot". */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    ConfigurationSection getConfigurationSection(String path);

    int getInt(String path);

    int getInt(String path, int def);

    double getDouble(String path);

    String getString(String path);

    String getString(String path, String def);

    List<String> getStringList(String path);
}
