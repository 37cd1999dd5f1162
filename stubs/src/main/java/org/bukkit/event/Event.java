// Stand-in for the server API, not the real one.
package org.bukkit.event;

/** Every event of this stand-in can be cancelled, so the flag lives here. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
