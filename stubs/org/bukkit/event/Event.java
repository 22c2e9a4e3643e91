// Stand-in for the Bukkit API.
package org.bukkit.event;

import org.bukkit.entity.Player;

/** Holds the player and the cancelled flag that most events have. */
public abstract class Event {
    private final Player player;
    private boolean cancelled;

    protected Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
