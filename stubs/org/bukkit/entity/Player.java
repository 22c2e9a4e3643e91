// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    String getDisplayName();
    int getLevel();
    void setLevel(int level);
    void updateInventory();
    void playSound(Location location, Sound sound, float volume, float pitch);
    void playEffect(Location location, Effect effect, int data);
    int getStatistic(Statistic statistic);
    Player getPlayer();
}
