/*
 * Runs the MeGo plugin inside a StandinServer rooted in a JUnit temporary folder, so each test
 * starts with no saved data and a freshly written plugins/FFA/config.yml. Each test acts through
 * the server's join, dispatch, die, respawn, quit, move, tick and callEvent calls, then checks
 * exact chat text, inventories, sounds, levels, health, velocities or event cancellation.
 * Inventories are compared as one string from items, which keeps the order of filled slots but not
 * their slot numbers. restartWith edits the written config text and builds a second server over
 * the same folder, which is how the JoinKit and JumpPad switches are tested.
 */
package Main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;
import standin.*;

/** Drives the plugin as the stand-in server loads it through plugin.yml. */
class MeGoTest {
    /**
     * Expected items output per rank: sword, bow, rod and arrows, then armour from boots to
     * helmet; the ranks differ in sword, arrow count (20, 10, 5) and armour tier.
     */
    static final String PREMIUM_KIT = "[DIAMOND_SWORDx1, BOWx1, FISHING_RODx1, ARROWx20, IRON_BOOTSx1, IRON_LEGGINGSx1, IRON_CHESTPLATEx1, IRON_HELMETx1]";
    static final String YOUTUBER_KIT = "[IRON_SWORDx1, BOWx1, FISHING_RODx1, ARROWx10, CHAINMAIL_BOOTSx1, CHAINMAIL_LEGGINGSx1, CHAINMAIL_CHESTPLATEx1, CHAINMAIL_HELMETx1]";
    static final String MEMBER_KIT = "[STONE_SWORDx1, BOWx1, FISHING_RODx1, ARROWx5, LEATHER_BOOTSx1, LEATHER_LEGGINGSx1, LEATHER_CHESTPLATEx1, LEATHER_HELMETx1]";
    static final String LINE = "§7§m------------------";

    /**
     * JUnit supplies a new empty directory for each test, so no config or player data carries
     * over.
     */
    @TempDir
    File folder;
    StandinServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandinServer(folder);
    }

    /** Edits the config.yml that the plugin wrote and starts the server again. */
    void restartWith(String from, String to) throws Exception {
        File file = new File(folder, "plugins/FFA/config.yml");
        String text = new String(Files.readAllBytes(file.toPath()), UTF_8);
        // Fails when the text is absent, since replace would otherwise change nothing and the
        // restarted plugin would silently keep the old setting.
        assertTrue(text.contains(from));
        Files.write(file.toPath(), text.replace(from, to).getBytes(UTF_8));
        // A new server over the same folder enables the plugin again, and it reads the edited
        // file.
        server = new StandinServer(folder);
    }

    /** The inventory's items, then its armour from the boots up. */
    static String items(StandinPlayer player) {
        // Copied into an ArrayList because the list from asList has a fixed size, so addAll and
        // removeIf would throw on it.
        List<ItemStack> items = new ArrayList<>(asList(player.inventory.getContents()));
        items.addAll(asList(player.inventory.getArmorContents()));
        // Empty slots are null; dropping them loses slot numbers, which is why the premium arrow
        // slot is checked on its own.
        items.removeIf(Objects::isNull);
        return items.toString();
    }

    static String last(StandinPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    void enableWritesTheDefaultsAndAnEditedConfigIsRead() throws Exception {
        Yaml yaml = new Yaml();
        // Both files are parsed by SnakeYAML and compared as map text, so comments and layout
        // don't matter but keys, values and key order do.
        Object defaults = yaml.load(getClass().getResourceAsStream("/config.yml"));
        assertEquals(defaults.toString(), yaml.load(new FileInputStream(new File(folder, "plugins/FFA/config.yml"))).toString());
        restartWith("JoinKit: true", "JoinKit: false");
        assertEquals("[]", items(server.join("Max")));
    }

    @Test
    void joinGivesTheKitOfTheRank() {
        StandinPlayer premium = server.join("Pia", "ffa.premium", "ffa.youtuber");
        StandinPlayer youtuber = server.join("Yuri", "ffa.youtuber");
        StandinPlayer member = server.join("Max");
        assertEquals(PREMIUM_KIT, items(premium));
        // Index 8 is the last hotbar slot: the arrows sit there, not straight after the rod, which
        // items alone cannot show.
        assertEquals("ARROWx20", premium.inventory.getContents()[8].toString());
        assertEquals(YOUTUBER_KIT, items(youtuber));
        assertEquals(MEMBER_KIT, items(member));
        // Pia joined first, so after her kit line she sees the join line of all three players, her
        // own included, in join order.
        assertEquals(asList("§6You got the §lPremium §6kit!", "§a§l+ §ePia", "§a§l+ §eYuri", "§a§l+ §eMax"), premium.messages);
        assertEquals("§cYou got the §fYoutuber §ckit!", youtuber.messages.get(0));
        assertEquals("§aYou got the member kit!", member.messages.get(0));
        assertEquals(asList(Sound.ITEM_BREAK), premium.sounds);
        assertEquals(1, member.inventoriesSent);
    }

    @Test
    void kitCommandsNeedTheirPermission() {
        StandinPlayer player = server.join("Max", "ffa.member", "ffa.premium");
        server.dispatch(player, "/member");
        assertEquals(MEMBER_KIT, items(player));
        server.dispatch(player, "/youtuber");
        assertEquals(MEMBER_KIT, items(player));
        // A refused kit command leaves the inventory unchanged, and the only reply is the usage
        // text /youtuber.
        assertEquals("/youtuber", last(player));
        server.dispatch(player, "/premium");
        assertEquals(PREMIUM_KIT, items(player));
    }

    @Test
    void statsShowsKillsAndDeaths() {
        StandinPlayer max = server.join("Max"), alex = server.join("Alexander");
        server.die(alex, max);
        max.messages.clear();
        server.dispatch(max, "/stats");
        // The lowercase prefix alex is expected to find Alexander, while the header repeats the
        // name as typed.
        server.dispatch(max, "/stats alex");
        server.dispatch(max, "/stats Nobody");
        // Own and other-player stats use different layouts (§6 versus §e header, two spaces versus
        // one before Deaths), so each is matched exactly.
        assertEquals(asList(LINE, "§6Stats  §aMax", "§6»  Kills: §a1", "§6»  Deaths: §a0", LINE,
                LINE, "§eStats §aalex", "§6»  Kills: §a0", "§6» Deaths: §a1", LINE, "§cPlayer does not exist"), max.messages);
    }

    @Test
    void broadcastNeedsWordsAndThePermission() {
        StandinPlayer admin = server.join("Max", "FFA.BroadCast"), other = server.join("Alex");
        server.dispatch(admin, "/broadcast");
        assertEquals("§6FFA §8▏ §6Use: /broadcast <message>", last(admin));
        // The double space is expected to come out as a single space in the broadcast Alex
        // receives.
        server.dispatch(admin, "/broadcast Hello  world");
        assertEquals("§6FFA §7▏ §eHello world", last(other));
        assertEquals(Sound.CHICKEN_EGG_POP, admin.sounds.get(admin.sounds.size() - 1));
        other.messages.clear();
        server.dispatch(other, "/broadcast Hi");
        assertEquals(asList("§3FFA BroadCast §8▏ §6Sorry you don't have permission !", "/broadcast <message>"), other.messages);
    }

    @Test
    void ffahelpAndTheConsole() {
        StandinPlayer player = server.join("Max");
        player.messages.clear();
        server.dispatch(player, "/ffahelp");
        assertEquals("§6PluGin FFA By §7§L>§8§L> §aPluginDev", player.messages.get(1));
        assertEquals(6, player.messages.size());
        server.consoleMessages.clear();
        // Each command is sent from the console, and none is expected to write anything back
        // there.
        for (String command : asList("member", "youtuber", "premium", "stats", "broadcast hi", "fix", "ffahelp", "save")) {
            server.dispatch(server.console, "/" + command);
        }
        assertEquals(asList(), server.consoleMessages);
    }

    @Test
    void aKillRewardsTheKiller() {
        StandinPlayer killer = server.join("Kai", "ffa.premium"), victim = server.join("Vic");
        killer.setHealth(7);
        victim.setLevel(3);
        killer.messages.clear();
        victim.messages.clear();
        PlayerDeathEvent death = server.die(victim, killer);
        assertEquals(asList(), death.getDrops());
        assertEquals(0, death.getDroppedExp());
        // The premium kit plus two FIRE in the first empty slot after the rod, and five arrows
        // merged into the stack: 20 + 5 = 25.
        assertEquals("[DIAMOND_SWORDx1, BOWx1, FISHING_RODx1, FIREx2, ARROWx25, IRON_BOOTSx1, IRON_LEGGINGSx1, IRON_CHESTPLATEx1, IRON_HELMETx1]", items(killer));
        assertEquals(20, killer.getHealth());
        assertEquals(asList(new PotionEffect(PotionEffectType.SPEED, 200, 0)), killer.potionEffects);
        // Both lines report 10 although health was set to 7: the figure matches the restored
        // health, 20 half-hearts / 2 = 10.
        assertEquals(asList("§7| §6§lFFA §7| §eYou have killed §aVic", "§6FFA §8| §aYou killed §eVic §awith §c10 §ahearts left."), killer.messages);
        assertEquals(asList("§7| §6§lFFA §7| §cYou have been killed by §aKai", "§6FFA §8| §cYou were killed by §eKai §cwith §410♥ §cleft."), victim.messages);
        // The killer's level counts his streak, 0 to 1, while the victim's 3 falls to 0.
        assertEquals(1, killer.getLevel());
        assertEquals(0, victim.getLevel());
    }

    @Test
    void aDeathWithoutKillerKeepsTheDeathMessage() {
        StandinPlayer victim = server.join("Vic");
        victim.setLevel(3);
        victim.messages.clear();
        PlayerDeathEvent death = server.die(victim, null);
        assertEquals(asList(), death.getDrops());
        assertEquals(0, death.getDroppedExp());
        assertEquals(asList("Vic died"), victim.messages);
        assertEquals(0, victim.getLevel());
    }

    @Test
    void theFifthKillInARowIsBroadcast() {
        StandinPlayer killer = server.join("Kai"), victim = server.join("Vic");
        // Six kills in a row raise the level to 6, yet the streak line is expected once, at the
        // fifth kill, not again at the sixth.
        for (int kill = 0; kill < 6; kill++) {
            server.die(victim, killer);
        }
        assertEquals(6, killer.getLevel());
        assertEquals(1, Collections.frequency(victim.messages, "§6Player §eKai §6§3is on a Killstreak of §c5."));
    }

    @Test
    void aSaveComesBackOnRespawnUntilQuitAndAJoinResetsTheStreak() {
        StandinPlayer player = server.join("Sam", "ffa.save"), other = server.join("Bo");
        // TNT in slot 5 makes the saved inventory unlike every kit, so a restored save cannot be
        // mistaken for a new kit.
        player.inventory.setItem(5, new ItemStack(Material.TNT));
        server.dispatch(player, "/save");
        assertEquals("§6FFA §8| §aYou have saved your inventory!", last(player));
        String saved = items(player);
        server.die(player, null);
        server.respawn(player);
        assertEquals(saved, items(player));
        player.setLevel(4);
        other.messages.clear();
        server.quit(player);
        assertEquals(asList(), other.messages);
        // Rejoining without ffa.save: level 4 back to 0 shows the streak reset on join, and the
        // next respawn gives the member kit at full health.
        player = server.join("Sam");
        assertEquals(0, player.getLevel());
        server.die(player, null);
        server.respawn(player);
        assertEquals(MEMBER_KIT, items(player));
        assertEquals(20, player.getHealth());
    }

    @Test
    void arenaRulesCancelHungerWeatherAndFallDamage() {
        StandinPlayer player = server.join("Max");
        assertTrue(server.callEvent(new FoodLevelChangeEvent(player)).isCancelled());
        assertTrue(server.callEvent(new WeatherChangeEvent()).isCancelled());
        assertTrue(server.callEvent(new EntityDamageEvent(player, DamageCause.FALL)).isCancelled());
        assertFalse(server.callEvent(new EntityDamageEvent(player, DamageCause.ENTITY_ATTACK)).isCancelled());
        // Fall damage to a ShotArrow, which is not a player, is left alone.
        assertFalse(server.callEvent(new EntityDamageEvent(new ShotArrow(server.world, null), DamageCause.FALL)).isCancelled());
    }

    @Test
    void droppingAndPickingUpFollowOpAndPermissions() {
        StandinPlayer plain = server.join("Pat"), op = server.join("Oscar"), admin = server.join("Ada", "ffa.admin");
        op.op = true;
        assertTrue(server.callEvent(new PlayerDropItemEvent(plain)).isCancelled());
        assertFalse(server.callEvent(new PlayerDropItemEvent(op)).isCancelled());
        assertFalse(server.callEvent(new PlayerDropItemEvent(admin)).isCancelled());
        assertTrue(server.callEvent(new PlayerPickupItemEvent(plain)).isCancelled());
        assertFalse(server.callEvent(new PlayerPickupItemEvent(op)).isCancelled());
        // ffa.admin lets a player drop but not pick up items; only op allows both.
        assertTrue(server.callEvent(new PlayerPickupItemEvent(admin)).isCancelled());
    }

    @Test
    void onlyAdminsBuildFreely() {
        StandinPlayer plain = server.join("Pat"), admin = server.join("Ada", "ffa.admin");
        assertTrue(server.callEvent(new BlockPlaceEvent(plain)).isCancelled());
        assertFalse(server.callEvent(new BlockPlaceEvent(admin)).isCancelled());
        plain.inventory.setItem(0, new ItemStack(Material.FIRE));
        assertFalse(server.callEvent(new BlockPlaceEvent(plain)).isCancelled());
        // Block has one method, getType, so a lambda serves as the broken block; plain players may
        // break FIRE but not a STONE_PLATE.
        assertFalse(server.callEvent(new BlockBreakEvent(() -> Material.FIRE, plain)).isCancelled());
        assertTrue(server.callEvent(new BlockBreakEvent(() -> Material.STONE_PLATE, plain)).isCancelled());
        assertFalse(server.callEvent(new BlockBreakEvent(() -> Material.STONE_PLATE, admin)).isCancelled());
    }

    @Test
    void aStonePlateLaunchesAlongTheLook() throws Exception {
        server.world.setType(0, 64, 0, Material.STONE_PLATE);
        StandinPlayer player = server.join("Max");
        server.move(player, new Location(server.world, 3.5, 64, 0.5, -90, 0));
        assertNull(player.velocity);
        server.move(player, new Location(server.world, 0.5, 64, 0.5, -90, 0));
        // Yaw -90, pitch 0 gives getDirection (-sin(-90°), -sin 0, cos(-90°)) = (1, 0, about 0);
        // the expected velocity is that scaled by 5.5 with a y of 0.7.
        assertEquals(new Vector(5.5, 0.7, 0), player.velocity);
        assertEquals(asList(Effect.MOBSPAWNER_FLAMES), player.effects);
        // The restarted server has a new world, so the plate is placed again; with JumpPad false
        // stepping on it no longer launches.
        restartWith("JumpPad: true", "JumpPad: false");
        server.world.setType(0, 64, 0, Material.STONE_PLATE);
        player = server.join("Alex");
        server.move(player, new Location(server.world, 0.5, 64, 0.5, -90, 0));
        assertNull(player.velocity);
    }

    @Test
    void arrowsShotByPlayersAreRemovedOnHit() {
        ShotArrow shot = new ShotArrow(server.world, server.join("Max")), stray = new ShotArrow(server.world, null);
        server.callEvent(new ProjectileHitEvent(shot));
        server.callEvent(new ProjectileHitEvent(stray));
        // Only the arrow shot by a player is removed; the one without a shooter stays in the
        // world's entity list.
        assertEquals(asList(stray), server.world.entities);
    }

    @Test
    void fixLiftsTwoBlocksThenCoolsDown() {
        StandinPlayer player = server.join("Max");
        server.dispatch(player, "/fix");
        assertEquals(66, player.getLocation().getY());
        assertEquals("§6FFA §8|§a§kii§6There you go§a§kii", last(player));
        server.dispatch(player, "/fix");
        assertEquals("§6FFA §a§kii§cPlease don't spam wait for §b5 §cseconds§a§kii", last(player));
        server.tick(99);
        server.dispatch(player, "/fix");
        // After 99 ticks the wait shows 1 second, consistent with a 100-tick (5-second) cooldown
        // whose one remaining tick rounds up.
        assertEquals("§6FFA §a§kii§cPlease don't spam wait for §b1 §cseconds§a§kii", last(player));
        server.tick(1);
        // At tick 100 the cooldown ends: this /fix lifts the player to 68 and starts a new
        // cooldown, so the next one does nothing.
        server.dispatch(player, "/fix");
        server.dispatch(player, "/fix");
        assertEquals(68, player.getLocation().getY());
    }

    @Test
    void helpersReadStatisticsAndColours() {
        StandinPlayer player = server.join("Max"), killer = server.join("Kai");
        player.statistics.put(Statistic.ANIMALS_BRED, 9);
        player.statistics.put(Statistic.TRADED_WITH_VILLAGER, 3);
        player.statistics.put(Statistic.FISH_CAUGHT, 2);
        player.statistics.put(Statistic.CRAFT_ITEM, 5);
        // 8 ticks pass before the death and 4 after; getTimeSinceDeath1 is expected to give 4,
        // counting only from the death.
        server.tick(8);
        server.die(player, killer);
        server.tick(4);
        assertEquals(asList(1, 1, 4, 3, 2, 5), asList(MeGo.getKills(killer), MeGo.getDeaths(player), MeGo.getTimeSinceDeath1(player),
                MeGo.getTimesTraded(player), MeGo.getFishCaught(player), MeGo.getCraftedItems(player)));
        MeGo plugin = (MeGo) server.plugin;
        // &a turns into §a; &z stays because z is not a colour code.
        plugin.msg(player, "&aHi &zthere");
        assertEquals("§aHi &zthere", last(player));
        // isInt accepts 12, rejects 1x and gives false for null instead of throwing.
        assertEquals(asList(true, false, false), asList(plugin.isInt("12"), plugin.isInt("1x"), plugin.isInt(null)));
    }
}
