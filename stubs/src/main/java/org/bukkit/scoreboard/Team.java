// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
    private final String name;
    private final Set<String> players = new HashSet<>();
    private String prefix = "";

    Team(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void addPlayer(Player player) {
        players.add(player.getName());
    }

    public boolean hasPlayer(Player player) {
        return players.contains(player.getName());
    }
}
