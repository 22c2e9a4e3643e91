// Stand-in for a player on a Minecraft 1.8 server, keeping what the server keeps and what it was sent.
package standin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class StandinPlayer extends StandinEntity implements Player {
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Effect> effects = new ArrayList<>();
    public final List<PotionEffect> potionEffects = new ArrayList<>();
    public final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    public final StandinInventory inventory = new StandinInventory();
    public boolean op;
    public int inventoriesSent;
    Player killer;
    double health = 20;
    private int level;
    private final StandinServer server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();

    public StandinPlayer(StandinServer server, String name, String... permissions) {
        super(server.world, new Location(server.world, 0.5, 64, 0.5));
        this.server = server;
        this.name = name;
        for (String permission : permissions) {
            this.permissions.add(permission.toLowerCase());
        }
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /** Ops hold every permission, as no permission of this plugin is declared. */
    public boolean hasPermission(String name) {
        // Bukkit also lets an op hold any permission that is not declared, so the two agree here.
        return op || permissions.contains(name.toLowerCase());
    }

    public boolean isOp() {
        return op;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20");
        }
        this.health = health;
    }

    public Player getKiller() {
        return killer;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // This always adds the effect and returns true, while Bukkit returns false and changes
        // nothing when an effect of that type is already active.
        return potionEffects.add(effect);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** What the first hotbar slot holds. */
    public ItemStack getItemInHand() {
        // Bukkit reads the selected hotbar slot, so an item held in any other slot is missed here.
        ItemStack item = inventory.contents[0];
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        int old = this.level;
        this.level = level;
        if (old != level) {
            // The event fires at once here, while a server fires it during the player's next tick.
            server.callEvent(new PlayerLevelChangeEvent(this, level));
        }
    }

    public void updateInventory() {
        inventoriesSent++;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    public void playEffect(Location location, Effect effect, int data) {
        effects.add(effect);
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }
}
