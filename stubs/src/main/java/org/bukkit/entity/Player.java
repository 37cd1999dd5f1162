// Stand-in for the server API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
