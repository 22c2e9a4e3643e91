// Stand-in for a Minecraft 1.8 server: loads the plugin through plugin.yml and does the host's part.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager {
    public final StandinWorld world = new StandinWorld();
    public final List<StandinPlayer> online = new ArrayList<>();
    public final List<String> consoleMessages = new ArrayList<>();
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            consoleMessages.add(message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public boolean isOp() {
            return true;
        }
    };
    public final JavaPlugin plugin;
    private final Map<String, Map<String, Object>> commands;
    private final Map<String, StandinPlayer> accounts = new HashMap<>();
    private final List<SimpleEntry<Method, Listener>> handlers = new ArrayList<>();
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();

    /** Starts in the folder: loads the plugin named by plugin.yml, with plugins/NAME/ as its data folder, and enables it. */
    @SuppressWarnings("unchecked")
    public StandinServer(File folder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            // Bukkit also registers non-public handlers declared in the listener's class, but
            // getMethods finds only public ones.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new SimpleEntry<>(method, listener));
            }
        }
        // Bukkit orders handlers by priority and then by registration, and honours
        // ignoreCancelled; here they are sorted by method name alone.
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getName()));
    }

    /** Runs each handler whose parameter takes the event, in the order of their names. */
    public <T extends Event> T callEvent(T event) {
        for (SimpleEntry<Method, Listener> handler : handlers) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    // Bukkit logs a handler's exception and goes on to the next handler, while
                    // this stub stops and throws.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
                }
            }
        }
        return event;
    }

    /** Runs a typed line such as "/stats Alex" as the sender's command. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" +");
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            Object aliases = command.getValue().get("aliases");
            // Bukkit lowercases the label and matches aliases ignoring case, but here only the
            // command name ignores case.
            if (command.getKey().equalsIgnoreCase(words[0]) || aliases instanceof List && ((List<?>) aliases).contains(words[0])) {
                // The command's permission from plugin.yml is not checked before onCommand, as
                // Bukkit would check it.
                if (!plugin.onCommand(sender, new Command(command.getKey()) {
                }, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    // Bukkit replaces <command> in the usage with the label, splits it into lines,
                    // and sends nothing when it is empty, while this sends it as written.
                    sender.sendMessage((String) command.getValue().get("usage"));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    public int broadcast(String message) {
        for (StandinPlayer player : online) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return online.size();
    }

    /** An online player by exact name, else the first whose name starts with it, ignoring case. */
    public StandinPlayer getPlayer(String name) {
        StandinPlayer found = null;
        for (StandinPlayer player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            // Bukkit takes the prefix match whose name is closest in length, not the first one
            // found.
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                found = player;
            }
        }
        return found;
    }

    /** A player of that name joins; the account, with its UUID, is kept from one join to the next. */
    public StandinPlayer join(String name, String... permissions) {
        StandinPlayer player = accounts.computeIfAbsent(name, n -> new StandinPlayer(this, n, permissions));
        online.add(player);
        broadcastIfAny(callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage());
        return player;
    }

    public void quit(StandinPlayer player) {
        String message = callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game")).getQuitMessage();
        online.remove(player);
        broadcastIfAny(message);
    }

    /** The victim dies, killed by the killer or by nothing (null). */
    public PlayerDeathEvent die(StandinPlayer victim, StandinPlayer killer) {
        victim.killer = killer;
        victim.health = 0;
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(victim.inventory.getContents()));
        drops.addAll(Arrays.asList(victim.inventory.getArmorContents()));
        drops.removeIf(Objects::isNull);
        PlayerDeathEvent event = callEvent(new PlayerDeathEvent(victim, drops, Math.min(100, victim.getLevel() * 7),
                victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName())));
        if (event.getDeathMessage() != null) {
            broadcast(event.getDeathMessage());
        }
        victim.inventory.clear();
        victim.inventory.setArmorContents(new ItemStack[4]);
        if (!event.getKeepLevel()) {
            victim.setLevel(0);
        }
        victim.statistics.merge(Statistic.DEATHS, 1, Integer::sum);
        victim.statistics.put(Statistic.TIME_SINCE_DEATH, 0);
        if (killer != null) {
            killer.statistics.merge(Statistic.PLAYER_KILLS, 1, Integer::sum);
        }
        return event;
    }

    public void respawn(StandinPlayer player) {
        player.health = 20;
        callEvent(new PlayerRespawnEvent(player));
    }

    /** The player moves to the location, and is put back if the move is cancelled. */
    public void move(StandinPlayer player, org.bukkit.Location to) {
        org.bukkit.Location from = player.location;
        player.location = to.clone();
        if (callEvent(new PlayerMoveEvent(player)).isCancelled()) {
            player.location = from;
        }
    }

    public BukkitTask schedule(BukkitRunnable task, long delay, long period) {
        tasks.put(task, new long[] {delay, period});
        return new BukkitTask() {
        };
    }

    public void cancel(BukkitRunnable task) {
        tasks.remove(task);
    }

    /** Lets ticks pass (20 a second), running the scheduled tasks that fall due. */
    public void tick(long ticks) {
        for (; ticks > 0; ticks--) {
            for (StandinPlayer player : online) {
                player.statistics.merge(Statistic.TIME_SINCE_DEATH, 1, Integer::sum);
            }
            for (Map.Entry<BukkitRunnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
                if (--task.getValue()[0] <= 0) {
                    task.getValue()[0] = task.getValue()[1];
                    task.getKey().run();
                }
            }
        }
    }

    private void broadcastIfAny(String message) {
        if (message != null && !message.isEmpty()) {
            broadcast(message);
        }
    }
}
