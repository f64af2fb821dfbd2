/*
 * Plugin entry point: on enable it makes sure the prefix configuration exists, registers itself
 * and ChatPrefix as listeners, and builds one scoreboard with fourteen rank teams. On join, a
 * player goes into the team of their first matching permission, gets a display name with that
 * team's prefix, and the shared scoreboard is assigned to every online player. onEnable has to run
 * before any join is handled, because setPrefix reads sb and its teams.
 */
package me.Gamer08;

import me.Gamer08.config.Prefix;
import me.Gamer08.config.PrefixManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Used only during onEnable to create the configuration and to read the team prefixes.
	 */
	PrefixManager manager;
	
	/**
	 * One scoreboard shared by all players, created in onEnable and filled with the rank teams.
	 */
	Scoreboard sb;
	
	@Override
	public void onEnable() {
		
		manager = new PrefixManager();	
		
		// The configuration is created only when it is missing, so an existing one is kept.
		if(!manager.exist())
			manager.create();
		
		System.out.println("[PrefixMananeger] Was loaded if you had Problems Contact ExampleAuthor");
		System.out.println("[PrefixMananeger] 0 Problems was Found :-)");
		System.out.println(" ********** ******   **        ********\t\t\tTablistSystem:\t\t\t\t\t\t\t\t\t\t");
		System.out.println(" /////**/// /*////** /**       **////// \t\tWas startet!!\t\t\t\t\t\t\t\t\t\t");
		System.out.println("    /**    /*   /** /**      /**  \t\t\t\tPlugin by ExampleAuthor\t\t\t\t\t\t\t\t\t");
		System.out.println("    /**    /******  /**      /*********\t\t\tZu deutsch viel Spa\u00df damit\t\t\t\t\t\t\t");
		System.out.println("    /**    /*//// **/**      ////////**\t\t\tFragen auf server.example oder\t\t\t\t\t\t");
		System.out.println("    /**    /*    /**/**             /*\t\t\thttps://author.example/\t");
		System.out.println("    /**    /******* /******** *********\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		System.out.println("    //     ///////  //////// ////////\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		
		// Registers this class so onJoin receives join events.
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new ChatPrefix(), this);
	
		// A new scoreboard separate from the server's main one, so players see these teams only
		// after setPrefix assigns it to them.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// The zero-padded numbers at the start keep the team names in rank order when sorted as
		// strings, from 00000O for owner to 00013S for the fallback.
		sb.registerNewTeam("00000O");
		sb.registerNewTeam("00001A");
		sb.registerNewTeam("00002D");
		sb.registerNewTeam("00003SM");
		sb.registerNewTeam("00004M");
		sb.registerNewTeam("00005S");
		sb.registerNewTeam("00006JS");
		sb.registerNewTeam("00007SB");
		sb.registerNewTeam("00008B");
		sb.registerNewTeam("00009JB");
		sb.registerNewTeam("00010YT");
		sb.registerNewTeam("00011PP");
		sb.registerNewTeam("00012P");
		sb.registerNewTeam("00013S");
		
		// Twelve of the fourteen teams get a prefix; 00006JS and 00009JB keep whatever prefix a
		// new team starts with.
		sb.getTeam("00000O").setPrefix(manager.getPrefix(Prefix.OWNER));
		sb.getTeam("00001A").setPrefix(manager.getPrefix(Prefix.ADMIN));
		sb.getTeam("00002D").setPrefix(manager.getPrefix(Prefix.DEV));
		sb.getTeam("00003SM").setPrefix(manager.getPrefix(Prefix.SRMOD));
		sb.getTeam("00004M").setPrefix(manager.getPrefix(Prefix.MOD));
		sb.getTeam("00005S").setPrefix(manager.getPrefix(Prefix.SUPP));
		sb.getTeam("00007SB").setPrefix(manager.getPrefix(Prefix.SRBUILDER));
		sb.getTeam("00008B").setPrefix(manager.getPrefix(Prefix.BUILDER));
		sb.getTeam("00010YT").setPrefix(manager.getPrefix(Prefix.YOUTUBER));
		sb.getTeam("00011PP").setPrefix(manager.getPrefix(Prefix.PREMIUMPLUS));
		sb.getTeam("00012P").setPrefix(manager.getPrefix(Prefix.PREMIUM));
		sb.getTeam("00013S").setPrefix(manager.getPrefix(Prefix.SPIELER));
	}
	
	@Override
	public void onDisable() {
		System.out.println("[PrefixMananeger] Was disabled if you had Problems Contact ExampleAuthor");
		System.out.println("[PrefixMananeger] BB bis bald :-)");
		System.out.println(" ********** ******   **        ********\t\t\tTablistSystem:\t\t\t\t\t\t\t\t\t\t");
		System.out.println(" /////**/// /*////** /**       **////// \t\tWas startet!!\t\t\t\t\t\t\t\t\t\t");
		System.out.println("    /**    /*   /** /**      /**  \t\t\t\tPlugin by ExampleAuthor\t\t\t\t\t\t\t\t\t");
		System.out.println("    /**    /******  /**      /*********\t\t\tZu deutsch viel Spa\u00df damit\t\t\t\t\t\t\t");
		System.out.println("    /**    /*//// **/**      ////////**\t\t\tFragen auf server.example oder\t\t\t\t\t\t");
		System.out.println("    /**    /*    /**/**             /*\t\t\thttps://author.example/\t");
		System.out.println("    /**    /******* /******** *********\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
		System.out.println("    //     ///////  //////// ////////\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
	}
	
	/**
	 * Each join runs the team assignment for the joining player.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		setPrefix(e.getPlayer());
	}
	
	/**
	 * Picks one team name from the permission chain, which always ends in a fallback, so
	 * sb.getTeam(team) resolves to one of the teams registered in onEnable.
	 */
	private void setPrefix(Player p) {
		String team = "";	
	
		// Operators always go to the owner team.
		if(p.hasPermission("prefix.owner") || p.isOp()) {
			team = "00000O";
		} else if (p.hasPermission("prefix.admin")) {
			team = "00001A";
		} else if(p.hasPermission("prefix.developer")) {
			team = "00002D";
		} else if (p.hasPermission("prefix.srmoderator")) {
			team = "00003SM";
		} else if(p.hasPermission("prefix.moderator")) {
			team = "00004M";
		} else if (p.hasPermission("prefix.supporter")) {
			team = "00005S";
		} else if (p.hasPermission("prefix.probesupporter")) {
			team = "00006JS";
		} else if (p.hasPermission("prefix.srbuilder")) {
			team = "00007SB";
		} else if(p.hasPermission("prefix.builder")) {
			team = "00008B";
		} else if(p.hasPermission("prefix.probebuilder")) {
			team = "00009JB";
		} else if (p.hasPermission("prefix.youtuber")) {
			team = "00010YT";
		} else if(p.hasPermission("prefix.premiumplus")) {
			team = "00011PP";
		} else if (p.hasPermission("prefix.premium")) {
			team = "00012P";
		} else {
			team = "00013S";
		}
		
		// The player is added to the chosen team, whose prefix the tab list then shows.
		sb.getTeam(team).addPlayer(p);
		// With a team prefix "P", Steve's display name becomes "PSteve"; ChatPrefix builds its
		// format from getName, so chat does not use this value.
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		
		// Every online player is given the same scoreboard again, so earlier joiners also see the
		// newest team membership.
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.setScoreboard(sb);
		}
	}
	
}
