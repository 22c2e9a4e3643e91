// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event implements Cancellable {
    /**
     * Carries no item, unlike Bukkit's event.
     */
    public PlayerPickupItemEvent(Player player) {
        super(player);
    }
}
