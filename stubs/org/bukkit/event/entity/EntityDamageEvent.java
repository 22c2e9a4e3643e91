// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable {
    private final Entity entity;
    private final DamageCause cause;

    /**
     * No damage amount, unlike Bukkit's constructor, which also takes one.
     */
    public EntityDamageEvent(Entity entity, DamageCause cause) {
        super(null);
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }

    public enum DamageCause {
        FALL, ENTITY_ATTACK
    }
}
