// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;

public final class Bukkit {
    private static Server server = new Server();

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }
}
