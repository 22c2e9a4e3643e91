// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Damageable, ProjectileSource {
    Player getKiller();
    boolean addPotionEffect(PotionEffect effect);
}
