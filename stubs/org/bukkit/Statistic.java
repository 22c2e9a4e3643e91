// Stand-in for the Bukkit API.
package org.bukkit;

public enum Statistic {
    PLAYER_KILLS, DEATHS, ANIMALS_BRED, FISH_CAUGHT, CRAFT_ITEM, TIME_SINCE_DEATH, TRADED_WITH_VILLAGER
}
