// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {
    /**
     * Carries only the player; Bukkit's event also holds the placed block and item.
     */
    public BlockPlaceEvent(Player player) {
        super(player);
    }
}
