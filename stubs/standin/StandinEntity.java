// Stand-in for an entity of a Minecraft 1.8 server.
package standin;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class StandinEntity implements Entity {
    public Location location;
    public Vector velocity;
    protected final StandinWorld world;
    private final UUID uniqueId = UUID.randomUUID();

    public StandinEntity(StandinWorld world, Location location) {
        this.world = world;
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return world;
    }

    /**
     * This always succeeds, while a server refuses to teleport a dead entity or one that is
     * ridden.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void remove() {
        world.entities.remove(this);
    }
}
