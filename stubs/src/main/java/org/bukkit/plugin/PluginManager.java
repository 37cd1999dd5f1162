// Stand-in for the server API, not the real one.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** Finds the listener's @EventHandler methods; each is then called for the events it takes. */
    void registerEvents(Listener listener, Plugin plugin);
}
