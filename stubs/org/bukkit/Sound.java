// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
    LEVEL_UP, ITEM_PICKUP, FIREWORK_LARGE_BLAST, ITEM_BREAK, CHICKEN_EGG_POP
}
