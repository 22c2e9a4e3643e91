// Stand-in for the Bukkit API.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType() {
    };
}
