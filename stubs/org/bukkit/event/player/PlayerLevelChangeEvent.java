// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLevelChangeEvent extends Event {
    private final int newLevel;

    /**
     * No old level, unlike Bukkit's getOldLevel.
     */
    public PlayerLevelChangeEvent(Player player, int newLevel) {
        super(player);
        this.newLevel = newLevel;
    }

    public int getNewLevel() {
        return newLevel;
    }
}
