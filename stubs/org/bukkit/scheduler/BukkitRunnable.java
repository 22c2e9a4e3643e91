// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import standin.StandinServer;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return ((StandinServer) Bukkit.getServer()).schedule(this, delay, period);
    }

    /**
     * Unscheduled tasks are ignored here, while Bukkit throws.
     */
    public void cancel() {
        ((StandinServer) Bukkit.getServer()).cancel(this);
    }
}
