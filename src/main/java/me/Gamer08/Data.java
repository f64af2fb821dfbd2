/*
 * Holds shared static text; NoPerm takes Prefix's value when the class loads.
 */
package me.Gamer08;

public class Data {
	
	public static String Prefix = "§a[System] ";
	public static String Dev = "DevExampleAuthor";
	public static String NoPerm = Prefix + "§cKeine Rechte !!.";
	public static String Version = "0.1";

}
