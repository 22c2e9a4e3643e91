// Stand-in for a Minecraft 1.8 world: its blocks (air where none is set) and its arrows.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class StandinWorld implements World {
    public final List<Entity> entities = new ArrayList<>();
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public void setType(int x, int y, int z, Material type) {
        blocks.put(Arrays.asList(x, y, z), type);
    }

    public Block getBlockAt(Location location) {
        Material type = blocks.get(Arrays.asList((int) Math.floor(location.getX()), (int) Math.floor(location.getY()),
                (int) Math.floor(location.getZ())));
        // The type is fixed when the block is fetched, while Bukkit's Block reads the world each
        // time.
        return () -> type == null ? Material.AIR : type;
    }
}
