// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event implements Cancellable {
    /**
     * Holds no from or to location, unlike Bukkit's event.
     */
    public PlayerMoveEvent(Player player) {
        super(player);
    }
}
