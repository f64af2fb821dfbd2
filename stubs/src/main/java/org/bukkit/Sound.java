// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit;

public enum Sound {
    CHICKEN_EGG_POP
}
