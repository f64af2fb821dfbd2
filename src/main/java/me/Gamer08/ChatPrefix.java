/*
 * Rewrites each chat message's format so it shows a rank prefix, the player's name and a shared
 * suffix before the text, then plays a short sound to the sender. The rank is the first permission
 * that matches in a fixed chain, so a player holding several rank permissions gets the one checked
 * earliest, and anyone matching none falls back to SPIELER. The prefix and suffix strings come
 * from a PrefixManager that is created anew on every chat event.
 */
package me.Gamer08;

import me.Gamer08.config.Prefix;
import me.Gamer08.config.PrefixManager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatPrefix implements Listener {
	
	/**
	 * Assigned anew in every onChat call and read only within that same call.
	 */
	PrefixManager manager;
	
	// The message is passed as the "%2$s" format argument so that '%' typed by players is not parsed as a format
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {	
		// A fresh manager per message; its getPrefix results are the strings placed into the
		// format.
		manager = new PrefixManager();
		Player p = e.getPlayer();
		// Operators take the owner prefix whatever permissions they hold.
		if(p.hasPermission("prefix.owner") || p.isOp()) {
			// With OWNER prefix "X" and SUFFIX "Y", player Steve gets the format "XSteveY%2$s", so
			// the name is inserted literally and only the message slot stays a format argument.
			e.setFormat(manager.getPrefix(Prefix.OWNER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			// Played only to the sender at their own location, with volume 0.1 and pitch 1; every
			// branch does the same.
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.admin")) {
			e.setFormat(manager.getPrefix(Prefix.ADMIN) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if(p.hasPermission("prefix.srmoderator")) {
			e.setFormat(manager.getPrefix(Prefix.SRMOD) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.moderator")) {
			e.setFormat(manager.getPrefix(Prefix.MOD) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.developer")) {
			e.setFormat(manager.getPrefix(Prefix.DEV) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.supporter")) {
			e.setFormat(manager.getPrefix(Prefix.SUPP) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if(p.hasPermission("prefix.srbuilder")) {
			e.setFormat(manager.getPrefix(Prefix.SRBUILDER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.builder")) {
			e.setFormat(manager.getPrefix(Prefix.BUILDER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.rang1")) {
			e.setFormat(manager.getPrefix(Prefix.EXTRAONE) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.rang2")) {
			e.setFormat(manager.getPrefix(Prefix.EXTRATWO) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.rang3")) {
			e.setFormat(manager.getPrefix(Prefix.EXTRATHREE) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if(p.hasPermission("prefix.rang4")) {
			e.setFormat(manager.getPrefix(Prefix.EXTRAFOUR) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if(p.hasPermission("prefix.youtuber")) {
			e.setFormat(manager.getPrefix(Prefix.YOUTUBER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if(p.hasPermission("prefix.premiumplus")) {
			e.setFormat(manager.getPrefix(Prefix.PREMIUMPLUS) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else if (p.hasPermission("prefix.premium")) {
			e.setFormat(manager.getPrefix(Prefix.PREMIUM) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		} else {
			e.setFormat(manager.getPrefix(Prefix.SPIELER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1f);
		}
		
	}

}
