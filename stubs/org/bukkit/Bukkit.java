// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;
import standin.StandinServer;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        // Can be set again, unlike Bukkit, which throws.
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static int broadcastMessage(String message) {
        return ((StandinServer) server).broadcast(message);
    }

    public static Player getPlayer(String name) {
        return ((StandinServer) server).getPlayer(name);
    }
}
