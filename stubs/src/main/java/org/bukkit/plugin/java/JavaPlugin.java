// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit.plugin.java;

/** The class a plug-in's plugin.yml names as main; the server creates it and calls these. */
public abstract class JavaPlugin {
    public void onEnable() {
    }

    public void onDisable() {
    }
}
