// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {
    /**
     * Unlike Bukkit's, holds no food level and offers getPlayer instead of getEntity.
     */
    public FoodLevelChangeEvent(Player player) {
        super(player);
    }
}
