// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    public Team registerNewTeam(String name) {
        Team team = new Team(name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    /** The team the player was added to, or null. */
    public Team getPlayerTeam(Player player) {
        for (Team team : teams.values()) {
            if (team.hasPlayer(player)) {
                return team;
            }
        }
        return null;
    }
}
