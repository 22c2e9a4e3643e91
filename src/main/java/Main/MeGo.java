/*
 * Turns a Bukkit server into a free-for-all arena: it blocks hunger, weather changes and fall
 * damage, and for players without admin rights most building, breaking, dropping and picking up.
 * It hands out kits chosen by permission tier, from item ids stored in the config, on join, on
 * respawn and by command. A player's experience level serves as the kill streak: the kill handler
 * raises the killer's level and zeroes the victim's, and the level-change handler announces
 * milestones. Several handlers listen to the same join, death, quit and respawn events and each
 * edits the same event or inventory, so a change to one must be read together with the others.
 * /save, onRespawn and onQuit share two UUID-keyed snapshot maps, and /fix keeps per-player
 * cooldown state that a repeating scheduler task counts down.
 */
package Main;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class MeGo extends JavaPlugin implements Listener

{
/**
 * Scratch holder for the latest config message; each use overwrites it with a config value, turns
 * every '&' into '§' and sends the result at once, so nothing depends on a value left from an
 * earlier call.
 */
public String msg;
/**
 * Players who have used /fix; the value stored is always null, so only the presence of a key
 * matters, and the key is removed by a repeat /fix or on quit.
 */
HashMap<Player, String> Fix = new HashMap<Player,String>(); 
/**
 * Seconds left on each player's /fix cooldown, set to 5 and lowered by one each second by that
 * player's task in cooldownTask; the entry is removed when it reaches 0, so a present key means
 * the player is still cooling down.
 */
private HashMap<Player, Integer> cooldownTime = new HashMap<Player, Integer>();
/**
 * The repeating task that counts cooldownTime down for each player; it removes its own entry and
 * cancels itself at zero.
 */
private HashMap<Player, BukkitRunnable> cooldownTask = new HashMap<Player, BukkitRunnable>();
/**
 * Inventory snapshots taken by /save, keyed by the player's UUID; onRespawn writes them back,
 * onQuit drops them, and they are held in memory only.
 */
public Map<UUID, ItemStack[]> inventories = new HashMap<UUID, ItemStack[]>();
/**
 * Armor snapshots taken by /save alongside inventories, with the same lifetime.
 */
public Map<UUID, ItemStack[]> armor = new HashMap<UUID, ItemStack[]>();
	

	@Override
	public void onEnable() {
		// The plugin object registers itself as the listener, so every @EventHandler method in
		// this class receives events from here on.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// copyDefaults merges the defaults from the config.yml bundled in the plugin jar into the
		// loaded config, saveDefaultConfig writes the bundled file only when none exists yet, and
		// saveConfig then writes the merged result so keys added later appear in an existing file.
		getConfig().options().copyDefaults(true);
	    saveDefaultConfig();
	    saveConfig();
	}
	
	/**
	 * Nothing is persisted here, so /save snapshots, /fix records and cooldowns exist only until
	 * the plugin is disabled.
	 */
	public void onDisable() {
		
	}
	/**
	 * Empties the item drops and dropped experience of every death; with keepLevel false the
	 * victim does not keep the level, which here is the kill streak.
	 */
	@EventHandler
	public void onDeathDropNothing(PlayerDeathEvent e) {
		e.getDrops().clear();
		e.setDroppedExp(0);
		e.setKeepLevel(false);
	}@EventHandler

	public void onJoinResetStreak(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		p.setLevel(0);
	} 
/**
 * Runs whenever the level changes, such as the +1 that OnDeath gives a killer. Each check compares
 * for equality, so only landing exactly on 5, 10, 15, 20 or 25 is announced: a kill taking the
 * level from 9 to 10 broadcasts and plays a sound, while values between milestones or above 25 do
 * nothing. The broadcast reaches everyone, but playSound on the player is heard only by that
 * player, and the 5 milestone has no sound.
 */
@EventHandler
public void onLevelChange(PlayerLevelChangeEvent e){
Player p = e.getPlayer();
	if (e.getNewLevel() == 5){
		Bukkit.broadcastMessage("§6Player §e" + p.getName() + " §6§3is on a Killstreak of §c5.");
}
	if (e.getNewLevel() == 10){
		Bukkit.broadcastMessage("§6Player §e" + p.getName() + " §6§3is on a Killstreak of §c10.");
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 5.8F, 9.1F);
			
	}
	if (e.getNewLevel() == 15){
		Bukkit.broadcastMessage("§6Player §e" + p.getName() + " §6§3is on a Killstreak of §c15.");
		p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 5.8F, 9.1F);
	}
	if (e.getNewLevel() == 20){
		Bukkit.broadcastMessage("§6Player §e" + p.getName() + " §6§3is on a Killstreak of §c20.");
		p.playSound(p.getLocation(), Sound.FIREWORK_LARGE_BLAST, 5.8F, 9.1F);
	}
	if (e.getNewLevel() == 25){
		Bukkit.broadcastMessage("§6Player §e" + p.getName() + " §6§3is on a Killstreak of §c25.");
		p.playSound(p.getLocation(), Sound.FIREWORK_LARGE_BLAST, 5.8F, 9.1F);
	}
}
@EventHandler
public void onPlayerDeath(PlayerDeathEvent e) {
		e.getDrops().clear();
		e.setDroppedExp(0);
		e.setKeepLevel(false);
}
/**
 * These read server statistics, which are separate from the level used as the streak. A death
 * resets the streak and the time since death; the other counts only grow.
 */
public static int getKills(Player player) {
    return player.getStatistic(Statistic.PLAYER_KILLS);
 }
 public static int getDeaths(Player player) {
     return player.getStatistic(Statistic.DEATHS);
  }
 /**
  * The value is counted in game ticks, 20 per second, not in seconds.
  */
 public static int getTimeSinceDeath1(Player player) {
     return (player.getStatistic(Statistic.TIME_SINCE_DEATH));
  }
 public static int getTimesTraded(Player player) {
     return (player.getStatistic(Statistic.TRADED_WITH_VILLAGER));
  }
 public static int getFishCaught(Player player) {
     return player.getStatistic(Statistic.FISH_CAUGHT);
  }
 public static int getCraftedItems(Player player) {
     return player.getStatistic(Statistic.CRAFT_ITEM);
  }
/**
 * Runs only when ClearitemOnJoin is true and just resends the inventory to the client; the
 * clearing itself happens in OnJoin whatever this setting is.
 */
@EventHandler
public void onJoinUpdateInventory(PlayerJoinEvent e)
{
	if(!getConfig().getBoolean("ClearitemOnJoin")){
		return;
	}
	
	 Player player = e.getPlayer();
	 
	 player.updateInventory();
}
	/**
	 * With JoinMessage false the server's own join line is left alone; otherwise that line is
	 * replaced with empty text and a '+ name' line is broadcast instead.
	 */
	@EventHandler
	public void onJoinMessage(PlayerJoinEvent e) {
		
		if(!getConfig().getBoolean("JoinMessage")){
			return;
		}
		
		e.setJoinMessage("");
		Player p = e.getPlayer();
		
		Bukkit.broadcastMessage("§a§l+ §e" + p.getName());
	}
/**
 * Cancels every food level change, so hunger stays where it is; OnHunger does the same.
 */
@EventHandler
	public void Hunger(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}
	/**
	 * Cancels every weather change, so rain can neither start nor stop while the plugin runs.
	 */
	@EventHandler
	public void weather(WeatherChangeEvent e) {
		e.setCancelled(true);
	}

	
	/**
	 * Sets the flag both ways: a drop by a player with ffa.admin is un-cancelled even if an
	 * earlier handler cancelled it, and any other drop is cancelled.
	 */
	@EventHandler
	public void onDropAdminOnly(PlayerDropItemEvent e){
		e.setCancelled(!e.getPlayer().hasPermission("ffa.admin"));
	}
	/**
	 * Decides by operator status rather than by a permission node: ops may pick items up and
	 * everyone else is blocked.
	 */
	@EventHandler
	public void onPickupOpOnly(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		// OnPickup below sets the cancelled flag on this same event as well.
		if(p.isOp()){
			e.setCancelled(false);
		}
		else{
		e.setCancelled(true);
		}
	}
	
		@EventHandler
		public void onMove(PlayerMoveEvent e){
	 if(!getConfig().getBoolean("JumpPad")){
		 return;
	 }
			Player p = e.getPlayer();
			// The check reads the block at the player's feet, where a pressure plate sits. Move events
			// fire many times a second, so the launch repeats while the player stays on the plate.
			if(p.getLocation().getBlock().getType() == Material.STONE_PLATE){
				// Player.playEffect shows the flames only to this player.
				p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
	
				// The look direction is scaled by 5.5 and its vertical part then replaced by 0.7,
				// so the push depends on pitch: looking level along x gives (5.5, 0.7, 0), while
				// looking straight up leaves almost no horizontal speed because the direction's
				// horizontal part is near zero before scaling.
				Vector v = p.getLocation().getDirection().multiply(5.5D).setY(0.7D);
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1F, 10F);
				p.setVelocity(v);
			}
			
		}
	
		

	/**
	 * Clears the inventory first and unconditionally, so with JoinKit false every player joins
	 * with nothing. The tier is picked by the first permission that matches, premium before
	 * youtuber before the default, so a player holding both gets the premium kit. Each tier reads
	 * seven config keys with its own prefix (P, y, or none): keys 1 to 3 are items added to the
	 * first free slots, 4 to 7 are helmet, chestplate, leggings and boots, and slot 8, the last
	 * hotbar slot, gets 20, 10 or 5 arrows by tier.
	 */
	@EventHandler
	public void OnJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();
		p.getInventory().clear();
		if(p.hasPermission("ffa.premium")){
			
			if(!getConfig().getBoolean("JoinKit")){
				return;
			}
			
			
			// The ids go through the numeric item-id constructor of ItemStack, and getInt returns
			// 0 for a missing key.
			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("P1")) });

			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("P2")) });

			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("P3")) });

			p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 20));
	        p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("P4")));
	        p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("P5")));
	        p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("P6")));
	        p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("P7")));
	        p.playSound(p.getLocation(), Sound.ITEM_BREAK, 5.8F, 9.1F);
		// replaceAll treats '&' as a regular expression that matches only itself, so every '&'
		// becomes '§', e.g. '&aWelcome' becomes '§aWelcome'; the key must exist, as a null from
		// getString would throw on this call.
		msg = getConfig().getString("PremiumMessage");
		msg=msg.replaceAll("&", "§");
		p.sendMessage(msg);	
		}else
		if(p.hasPermission("ffa.youtuber")){
			
			if(!getConfig().getBoolean("JoinKit")){
				return;
			}
	
			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("y1")) });

			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("y2")) });

			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("y3")) });

			p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 10));
	        p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("y4")));
	        p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("y5")));
	        p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("y6")));
	        p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("y7")));
	        p.playSound(p.getLocation(), Sound.ITEM_BREAK, 5.8F, 9.1F);
		msg = getConfig().getString("YoutuberMessage");
		msg=msg.replaceAll("&", "§");	
		p.sendMessage(msg);	
		} else {
			
			if(!getConfig().getBoolean("JoinKit")){
				return;
			}
			
			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("1")) });

			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("2")) });

			p.getPlayer().getInventory().addItem(new ItemStack[] {
					new ItemStack(getConfig().getInt("3")) });

			 p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 5));
		     p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("4")));
		     p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("5")));
		     p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("6")));
		     p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("7")));
		     p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 5.8F, 9.1F);
			msg = getConfig().getString("MemberMessage");
			msg=msg.replaceAll("&", "§");	
			p.sendMessage(msg);	
		}
	}
	@EventHandler
	public void OnQuit(PlayerQuitEvent e){
		
		// A null quit message makes the server send no leave line.
		e.setQuitMessage(null);
		
	}
	
	/**
	 * Drops are cleared before the killer check, so deaths without a killing player still leave
	 * nothing behind. The killer gets 3 arrows, one fire item, health set to 20 and Speed I
	 * (amplifier 0) for 200 ticks, which is 10 seconds; with the 2 arrows and 1 fire from
	 * onDeathShowHearts, a kill yields 5 arrows and 2 fire in all.
	 */
	@EventHandler
	public void OnDeath(PlayerDeathEvent e) {
		Player k = e.getEntity().getKiller();
		Player p = e.getEntity();

		e.getDrops().clear();
		// deaths without a killing player give no rewards
		if (k == null) {
			return;
		}
		
			ItemStack arrow = new ItemStack(Material.ARROW, 3);
			 ItemStack fire = new ItemStack(Material.FIRE);
		
			     k.getInventory().addItem(new ItemStack[] { arrow });
			     k.getInventory().addItem(new ItemStack[] { fire });
			 k.setHealth(20.0);
			
			
			    k.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 0));

			  
		
		// A null death message suppresses the server's broadcast, leaving only the private
		// messages sent here and by onDeathShowHearts.
		e.setDeathMessage(null);
		k.sendMessage("§7| §6§lFFA §7| §eYou have killed §a" + p.getDisplayName());
		
		// Raising the killer's level by one advances the streak and can hit a milestone in
		// onLevelChange; the victim's streak goes back to 0.
		k.setLevel(k.getLevel()+1);
		p.setLevel(0);
		
		p.sendMessage("§7| §6§lFFA §7| §cYou have been killed by §a" + k.getDisplayName());
	}
	
	/**
	 * Checks the ffa.admin permission where onPickupOpOnly checks op status, and it only ever
	 * cancels, never clears the flag.
	 */
	@EventHandler
	public void OnPickup(PlayerPickupItemEvent e){
		
		if(!e.getPlayer().hasPermission("ffa.admin")){
			
			e.setCancelled(true);
		}
		
	}
	/**
	 * Admins may place anything; others may place only while the item in hand is fire, TNT or
	 * cobweb, and every other placement by them is cancelled. The test looks at the item held, not
	 * at the placed block.
	 */
	@EventHandler
	public void OnBuild(BlockPlaceEvent e){
		
		if(e.getPlayer().hasPermission("ffa.admin")){
			
			e.setCancelled(false);
		} else if(e.getPlayer().getItemInHand().getType().equals(Material.FIRE) || e.getPlayer().getItemInHand().getType().equals(Material.TNT) || e.getPlayer().getItemInHand().getType().equals(Material.WEB)){
			
			e.setCancelled(false);
			
		} else if(e.getPlayer().getItemInHand().getType().equals(Material.FIRE) || e.getPlayer().getItemInHand().getType().equals(Material.TNT) || e.getPlayer().getItemInHand().getType().equals(Material.WEB)){
			
			e.setCancelled(false);
			
			
		} else{
			
			e.setCancelled(true);
		}		
	}
	
	/**
	 * Fire is the only block type a non-admin may break; any other break by them is cancelled.
	 */
	@EventHandler
	public void OnBreak(BlockBreakEvent e){
		
		if(e.getPlayer().hasPermission("ffa.admin")){
			e.setCancelled(false);
			
		} else if(e.getBlock().getType().equals(Material.FIRE)){
			
			e.setCancelled(false);
		} else{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void OnHunger(FoodLevelChangeEvent e) {
		
			e.setCancelled(true);
	}
	
	/**
	 * Only ever cancels, for players without ffa.admin; it never clears a flag set elsewhere.
	 */
	@EventHandler
	public void OnDrop(PlayerDropItemEvent e){
		if(!e.getPlayer().hasPermission("ffa.admin")){
			e.setCancelled(true);
		}
	}
		
		/**
		 * Gives the same tier kits as OnJoin, but without the JoinKit check, and clears the
		 * inventory inside each branch. onRespawn also writes the inventory for players with a
		 * /save snapshot, so for them whichever of the two handlers runs later decides what they
		 * end up holding.
		 */
		@EventHandler
	public void Onrespawn(PlayerRespawnEvent e){
			Player p = e.getPlayer();
		if(p.hasPermission("ffa.premium")){
			p.getPlayer().getInventory().clear();
			
			  p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("P1")) });

				p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("P2")) });

				p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("P3")) });

				p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 20));
		        p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("P4")));
		        p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("P5")));
		        p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("P6")));
		        p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("P7")));
		        p.playSound(p.getLocation(), Sound.ITEM_BREAK, 5.8F, 9.1F);
	        msg = getConfig().getString("PremiumMessage");
	        msg=msg.replaceAll("&", "§");
		        p.sendMessage(msg);	
			
		} else if(p.hasPermission("ffa.youtuber")){
			
			p.getPlayer().getInventory().clear();
			
			
			 p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("y1")) });

				p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("y2")) });

				p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("y3")) });

				 p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 10));
			        p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("y4")));
			        p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("y5")));
			        p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("y6")));
			        p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("y7")));
			        p.playSound(p.getLocation(), Sound.ITEM_BREAK, 5.8F, 9.1F);
			msg = getConfig().getString("YoutuberMessage");
			msg=msg.replaceAll("&", "§");
			
			p.sendMessage(msg);	

		} else {
			
			p.getPlayer().getInventory().clear();
			 p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("1")) });

				p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("2")) });

				p.getPlayer().getInventory().addItem(new ItemStack[] {
						new ItemStack(getConfig().getInt("3")) });

				p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 5));
			        p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("4")));
			        p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("5")));
			        p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("6")));
			        p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("7")));
			        p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 5.8F, 9.1F);
			msg = getConfig().getString("MemberMessage");
			msg=msg.replaceAll("&", "§");
	        p.sendMessage(msg);	
		}
	}
		
	/**
	 * Only players are protected, and only from fall damage; arrows, fire, explosions and melee
	 * still hurt, and other entities still take fall damage.
	 */
	@EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
            event.setCancelled(true);
        }
    }
	
	/**
	 * Console senders get true with no output. Commands are matched on cmd.getName(), the
	 * registered name whatever alias was typed, except save, which checks the label actually
	 * typed. A kit command whose permission check fails falls through the remaining checks to the
	 * final return false.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	
		if(!(sender instanceof Player)) return true;
	Player p = (Player) sender;	
		if(cmd.getName().equalsIgnoreCase("member")) {
		
			// Wipes the current inventory and re-gives the member kit that OnJoin and Onrespawn
			// hand out.
			if (p.hasPermission("ffa.member")) {
				
				p.getPlayer().getInventory().clear();
				 p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("1")) });

					p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("2")) });

					p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("3")) });

					p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 5));
				        p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("4")));
				        p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("5")));
				        p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("6")));
				        p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("7")));
				        p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 5.8F, 9.1F);
				msg = getConfig().getString("MemberMessage");
				msg=msg.replaceAll("&", "§");
		        p.sendMessage(msg);	
		        return true;
	  
			}
			
		}

		if(cmd.getName().equalsIgnoreCase("Youtuber")) {
			
			if (p.hasPermission("ffa.Youtuber")) {
				
				p.getPlayer().getInventory().clear();
				 p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("y1")) });

					p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("y2")) });

					p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("y3")) });

					 p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 10));
				        p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("y4")));
				        p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("y5")));
				        p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("y6")));
				        p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("y7")));
				        p.playSound(p.getLocation(), Sound.ITEM_BREAK, 5.8F, 9.1F);
				msg = getConfig().getString("YoutuberMessage");
				msg=msg.replaceAll("&", "§");
				
				p.sendMessage(msg);	
				return true;
	  
			}
			
		}
	
		if(cmd.getName().equalsIgnoreCase("premium")) {
			
			if (p.hasPermission("ffa.premium")) {
				
				p.getPlayer().getInventory().clear();
				  p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("P1")) });

					p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("P2")) });

					p.getPlayer().getInventory().addItem(new ItemStack[] {
							new ItemStack(getConfig().getInt("P3")) });

					p.getPlayer().getInventory().setItem(8, new ItemStack(Material.ARROW, 20));
					p.getPlayer().getInventory().setHelmet(new ItemStack(getConfig().getInt("P4")));
					p.getPlayer().getInventory().setChestplate(new ItemStack(getConfig().getInt("P5")));
					p.getPlayer().getInventory().setLeggings(new ItemStack(getConfig().getInt("P6")));
					p.getPlayer().getInventory().setBoots(new ItemStack(getConfig().getInt("P7")));
					p.playSound(p.getLocation(), Sound.ITEM_BREAK, 5.8F, 9.1F);
				msg = getConfig().getString("PremiumMessage");
				msg=msg.replaceAll("&", "§");
			        p.sendMessage(msg);	
			        return true;
				}
				
			}

		// With no argument the sender sees their own statistics; with one argument an online
		// player is looked up and shown under the name as typed. Two or more arguments match
		// neither branch and fall through to return false. The topline and bottomline keys frame
		// the output and must exist.
		if (cmd.getName().equalsIgnoreCase("stats")) {
			if(args.length==0) {
					msg = getConfig().getString("topline");
					msg=msg.replaceAll("&", "§");
					p.sendMessage(msg);	
					saveConfig();
					p.sendMessage(ChatColor.GOLD +"Stats  " +ChatColor.GREEN+ p.getName());
					p.sendMessage(ChatColor.GOLD+"»" + "  Kills: " + ChatColor.GREEN +getKills(p));
					p.sendMessage(ChatColor.GOLD+"»" +"  Deaths: " + ChatColor.GREEN +getDeaths(p));
					msg = getConfig().getString("bottomline");
					msg=msg.replaceAll("&", "§"); 
					p.sendMessage(msg);	
					saveConfig();
					return true;
				} 
			
			if(args.length==1) {
				// Bukkit.getPlayer finds only online players, so an offline name gets the
				// not-found reply.
				Player p1 = Bukkit.getPlayer(args[0]);
				if(p1==null) {
					p.sendMessage("§cPlayer does not exist");
					return true;
				}
				msg = getConfig().getString("topline");
				msg=msg.replaceAll("&", "§");
				p.sendMessage(msg);	
				saveConfig();
				p.sendMessage(ChatColor.YELLOW + "Stats "+ ChatColor.GREEN + args[0]);
				p.sendMessage(ChatColor.GOLD+"»"+"  Kills: " + ChatColor.GREEN + getKills(p1));
				p.sendMessage(ChatColor.GOLD+"»"+" Deaths: " + ChatColor.GREEN + getDeaths(p1));
				msg = getConfig().getString("bottomline");
				msg=msg.replaceAll("&", "§");
				p.sendMessage(msg);	
				saveConfig();
				return true;
				
			} 
	
	
		} if (cmd.getName().equalsIgnoreCase("Broadcast")) {
     // Broadcasting needs FFA.BroadCast; without arguments the sender gets a usage line instead.
     if (p.hasPermission("FFA.BroadCast")) {

             if (args.length ==0) {

                     p.sendMessage("§6FFA §8▏ §6Use: /broadcast <message>");
                     return true;
             } else {
                     // Every argument is joined with single spaces.
                     String Msg = StringUtils.join(args, " ");
                     Bukkit.broadcastMessage("§6FFA §7▏ §e" + Msg);
                     p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1F, 1F);
                     return true;
                }
           } else {
                     p.sendMessage("§3FFA BroadCast §8▏ §6Sorry you don't have permission !");
                     return false;
     } 

		}  if (cmd.getName().equalsIgnoreCase("fix")) {
	         if (this.cooldownTime.containsKey(p)) {
	             p.sendMessage("§6FFA §a§kii§cPlease don't spam wait for §b" + this.cooldownTime.get(p) + " §cseconds§a§kii");
	             return true;
	        }
	        if (Fix.containsKey(p)) {
	             Fix.remove(p);
	             return true;
	        }
	        Fix.put(p, null);
	                 // The player is first teleported to their own location and then to the point
	                 // 2 blocks above it.
	                 p.teleport(p);
	                 p.teleport(p.getLocation().add(0, 2, 0));
	                 p.sendMessage("§6FFA §8|§a§kii§6There you go§a§kii");
	        this.cooldownTime.put(p, 5);
	        this.cooldownTask.put(p, new BukkitRunnable() {
	            
	            public void run() {
	                MeGo.this.cooldownTime.put(p, MeGo.this.cooldownTime.get(p) - 1);
	                if (MeGo.this.cooldownTime.get(p) == 0) {
	                    MeGo.this.cooldownTime.remove(p);
	                    MeGo.this.cooldownTask.remove(p);
	                    this.cancel();
	                }
	            }
	        });
	        // runTaskTimer waits 20 ticks, one second, before the first run and repeats every 20
	        // ticks, so the 5 set above reaches 0 after five runs, about five seconds; the task
	        // then clears both map entries and cancels itself.
	        this.cooldownTask.get(p).runTaskTimer(this, 20L, 20L);
	        return true;
		}
		if (cmd.getName().equalsIgnoreCase("youtuber")) {
		
			
			
		}
		
		// Prints a fixed help text to the sender.
		if (cmd.getName().equalsIgnoreCase("ffahelp")) {
			p.sendMessage("§6§l§m----------------------------------");
			p.sendMessage("§6PluGin FFA By §7§L>§8§L> §aPluginDev");
			p.sendMessage("§e/save §a saved your inventory ");
			p.sendMessage("§e/fix  §a Fixed Laag Block ");
			p.sendMessage("§e/Stats  §a Stats pvp Player ");
			p.sendMessage("§6§l§m----------------------------------");
			return true;
		}
		// Stores the main contents and the armor separately under the player's UUID, and a later
		// /save replaces the earlier snapshot. Without ffa.save it falls through to return false.
		if (commandLabel.equalsIgnoreCase("save")) {
            if (p.hasPermission("ffa.save")) {
                    inventories.put(p.getUniqueId(), p.getInventory().getContents());
                    armor.put(p.getUniqueId(), p.getInventory().getArmorContents());

                    p.sendMessage("§6FFA §8| §aYou have saved your inventory!");
                    return true;
            }
    }
	
	
		
		// Commands that are refused or given too many arguments reach this line and return false,
		// so Bukkit also sends their usage text.
		return false;
	}


  
/**
 * Colors each argument with color and sends each as its own chat message, in order.
 */
public void msg(Player p, String... msg) {
    for (String s : msg) {
        p.sendMessage(color(s));
    }
}
/**
 * True only when the whole string parses as a base-10 int: "42" and "-7" pass, "4.2" and
 * "3000000000" fail, the last because it overflows int; a null string also gives false, since the
 * exception is caught.
 */
public boolean isInt(String s) {
    try {
        Integer.parseInt(s);
        return true;
    } catch (Exception e) {
        return false;
    }
}
/**
 * Converts '&' only when a valid color or format code follows it, so '&a' becomes a color but 'A &
 * B' keeps its ampersand, unlike the replaceAll used in the kit and stats messages.
 */
public String color(String s) {
    return ChatColor.translateAlternateColorCodes('&', s);
}
/**
 * Drops the player's /save snapshots and /fix record, so a snapshot lasts one session only.
 */
@EventHandler
public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        if (inventories.containsKey(p.getUniqueId())) {
                inventories.remove(p.getUniqueId());
        }
        if (armor.containsKey(p.getUniqueId())) {
                armor.remove(p.getUniqueId());
        }
        Fix.remove(p);
}
/**
 * Clears drops for players with a /save snapshot; since onRespawn gives the snapshot back, the
 * items are not also left on the ground.
 */
@EventHandler
public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();

        if (inventories.containsKey(p.getUniqueId())
                        || armor.containsKey(p.getUniqueId())) {
                e.getDrops().clear();
        }
}
/**
 * The killer's health is halved to give hearts and formatted with at most two decimals and no
 * trailing zeros, e.g. 13.0 gives 6.5 and 20.0 gives 10. The victim's text gets '♥' after the
 * number, the killer's does not. Placeholders are swapped by literal replace before color runs, so
 * an '&' code inside a display name is turned into color too. The death-message and kill-message
 * keys must exist, as replace is called on them directly.
 */
@SuppressWarnings("deprecation")
@EventHandler
public void onDeathShowHearts(PlayerDeathEvent e) {
        Player p = e.getEntity();
        Player k = p.getKiller();

        e.getDrops().clear();
        if (k == null) {
                return;
        }

        // The killer also receives 2 arrows and 1 fire here, on top of what OnDeath gives.
        k.getInventory()
                        .addItem(new ItemStack[] { new ItemStack(Material.ARROW, 2) });
        k.getInventory().addItem(new ItemStack[] { new ItemStack(Material.FIRE, 1) });
            
        DecimalFormat df = new DecimalFormat("##.##");
       
        String killerhearts = df.format(k.getHealth() / 2);

        p.sendMessage(color(getConfig().getString("prefix")
                        + this.getConfig()
                                        .getString("death-message")
                                        .replace("%killer%", k.getDisplayName())
                                        .replace("%hearts%", killerhearts + "♥")));
        k.sendMessage(color(getConfig().getString("prefix")
                        + this.getConfig().getString("kill-message")
                                        .replace("%player%", p.getDisplayName())
                                        .replace("%hearts%", killerhearts)));
}
/**
 * Restores the inventory and then the armor, each only when a snapshot exists; snapshots are not
 * removed here, so the same items come back after every later death until the player quits or
 * saves again.
 */
@EventHandler
public void onRespawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();

        if (inventories.containsKey(p.getUniqueId())) {
                p.getInventory().setContents(inventories.get(p.getUniqueId()));
        }
        if (armor.containsKey(p.getUniqueId())) {
                p.getInventory().setArmorContents(armor.get(p.getUniqueId()));
        }
}
	          

/**
 * Arrows shot by players are removed as soon as they hit a block or entity, so none stay stuck in
 * the world; arrows from other shooters are left alone.
 */
@EventHandler
public void onProjHit(ProjectileHitEvent e) {
        if (e.getEntity() instanceof Arrow) {
                Arrow arrow = (Arrow) e.getEntity();
                if (arrow.getShooter() instanceof Player) {
                        arrow.remove();
                       
                }
        }
}
}
