/*
 * Keeps the rank prefixes and the chat suffix in a YAML file under the plugins folder. The config
 * is read once when an instance is built. create writes default values into that same in-memory
 * config and saves it. getPrefix looks up one key per Prefix constant and turns & colour codes
 * into § codes.
 */
package me.Gamer08.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class PrefixManager {
    File ordner = new File("plugins//Prefix");

    File file = new File("plugins//Prefix//prefix.yml");
    /**
     * Loaded when the object is constructed, so if the file does not exist yet the config starts
     * empty and only holds values once create has set them.
     */
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    public void create() {
        try {
            ordner.mkdir();
            file.createNewFile();

        // Each set replaces any value already present, so calling create on an existing file
        // resets every key to these defaults.
        cfg.set("Prefix.Owner", "&cOwner &7- ");
        cfg.set("Prefix.Admin", "&4Admin &7- ");
        cfg.set("Prefix.Developer", "&bDev &7- ");
        cfg.set("Prefix.SrModerator", "&2SrMod &7- ");
        cfg.set("Prefix.Moderator", "&2Mod &7- ");
        cfg.set("Prefix.Supporter", "&9Supporter &7- ");
        cfg.set("Prefix.SrBuilder", "&2SrBuilder &7- ");
        cfg.set("Prefix.Builder", "&2Builder &7- ");
        cfg.set("Prefix.YouTuber", "&5");
        cfg.set("Prefix.PremiumPlus", "&e");
        // Already uses § rather than &, which the replacement in getPrefix leaves unchanged.
        cfg.set("Prefix.Vip", "§6VIP §7- ");
        cfg.set("Prefix.Spieler", "&8Spieler &7- ");
        cfg.set("Prefix.Extraone", "&8DeinPrefix");
        cfg.set("Prefix.Extratwo", "&8DeinPrefix");
        cfg.set("Prefix.Extrathree", "&8DeinPrefix");
        cfg.set("Prefix.Extrafour", "&8DeinPrefix");

        cfg.set("Chat.Suffix", " &8» &7");
        cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * True whenever the prefix.yml path exists, regardless of what the file contains.
     */
    public boolean exist() {
        if(file.exists()) {
            return true;
        } else return false;
    }
    /**
     * Maps each constant to its config key, so every key must be present: getString returns null
     * for a missing key and replaceAll would then throw. For example, "&cOwner &7- " becomes
     * "§cOwner §7- ".
     */
    public String getPrefix(Prefix prefix) {
        if(prefix.equals(Prefix.OWNER)) {
            return cfg.getString("Prefix.Owner").replaceAll("&", "§");
        } if(prefix.equals(Prefix.ADMIN)) {
            return cfg.getString("Prefix.Admin").replaceAll("&", "§");
        } if(prefix.equals(Prefix.DEV)) {
            return cfg.getString("Prefix.Developer").replaceAll("&", "§");
        } if(prefix.equals(Prefix.SRMOD)) {
            return cfg.getString("Prefix.SrModerator").replaceAll("&", "§");
        } if(prefix.equals(Prefix.MOD)) {
            return cfg.getString("Prefix.Moderator").replaceAll("&", "§");
        } if(prefix.equals(Prefix.SUPP)) {
            return cfg.getString("Prefix.Supporter").replaceAll("&", "§");
        } if(prefix.equals(Prefix.SRBUILDER)) {
            return cfg.getString("Prefix.SrBuilder").replaceAll("&", "§");
        } if(prefix.equals(Prefix.BUILDER)) {
            return cfg.getString("Prefix.Builder").replaceAll("&", "§");
        } if(prefix.equals(Prefix.YOUTUBER)) {
            return cfg.getString("Prefix.YouTuber").replaceAll("&", "§");
        } if(prefix.equals(Prefix.PREMIUMPLUS)) {
            return cfg.getString("Prefix.PremiumPlus").replaceAll("&", "§");
        } if(prefix.equals(Prefix.PREMIUM)) {
            // PREMIUM reads the key named Vip.
            return cfg.getString("Prefix.Vip").replaceAll("&", "§");
        } if(prefix.equals(Prefix.EXTRATWO)) {
           return cfg.getString("Prefix.Extratwo").replaceAll("&", "§");
        } if(prefix.equals(Prefix.EXTRAONE)) {
           return cfg.getString("Prefix.Extraone").replaceAll("&", "§");
        } if(prefix.equals(Prefix.SPIELER)) {
           return cfg.getString("Prefix.Spieler").replaceAll("&", "§");
        } if(prefix.equals(Prefix.EXTRATHREE)) {
           return cfg.getString("Prefix.Extrathree").replaceAll("&", "§");
        } if(prefix.equals(Prefix.EXTRAFOUR)) {
           return cfg.getString("Prefix.Extrafour").replaceAll("&", "§");
        } if(prefix.equals(Prefix.SUFFIX)) {
           // The suffix is stored under Chat rather than Prefix.
           return cfg.getString("Chat.Suffix").replaceAll("&", "§");
        }
        return "";
    }
}
