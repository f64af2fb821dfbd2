// Stand-in for the Bukkit API of the 1.8 line, written for this project: only the members it calls.
package org.bukkit;

/** Where a player stands; the stand-in has no world, so it holds nothing. */
public class Location {
}
