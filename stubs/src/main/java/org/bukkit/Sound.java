// Stand-in for the server API, not the real one.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP
}
