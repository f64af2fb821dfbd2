// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.scoreboard.Scoreboard;

public class Player {
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final Location location = new Location();
    private String displayName;
    private Scoreboard scoreboard;

    public Player(String name, boolean op, String... permissions) {
        this.name = name;
        this.op = op;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Only the listed permissions count, whatever op is; in Bukkit, an op also has every
     * permission that is not registered.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return location;
    }

    /** Prints what this player hears. */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound + " (volume " + volume + ", pitch " + pitch + ")");
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
