// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit.scoreboard;

public class ScoreboardManager {
    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
