// Stand-in for an arrow in a Minecraft 1.8 world, shot by a player or by nothing (null).
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.projectiles.ProjectileSource;

public class ShotArrow extends StandinEntity implements Arrow {
    private final ProjectileSource shooter;

    public ShotArrow(StandinWorld world, ProjectileSource shooter) {
        super(world, new Location(world, 0, 64, 0));
        this.shooter = shooter;
        world.entities.add(this);
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
