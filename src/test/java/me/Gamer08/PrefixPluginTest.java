package me.Gamer08;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/** Runs the plug-in as the stand-in server does, in Surefire's working folder under target/. */
class PrefixPluginTest {
    /**
     * Relative, so it resolves against the working folder, inside the same plugins folder that
     * freshServer wipes.
     */
    private static final File CONFIG = new File("plugins/Prefix/prefix.yml");
    private final PrintStream systemOut = System.out;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void freshServer() throws IOException {
        Path plugins = Paths.get("plugins");
        if (Files.exists(plugins)) {
            try (Stream<Path> files = Files.walk(plugins)) {
                // Reverse order deletes children before their folders, since File.delete fails on
                // a folder that still has entries; the plugins folder itself goes last.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // createDirectory throws if the folder exists, so the wipe above must also remove plugins
        // itself.
        Files.createDirectory(plugins);
        // UTF-8 must match console(), because expected lines contain § and ».
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = new Server();
    }

    @AfterEach
    void restoreConsole() {
        // Without this, later tests would keep printing into an old buffer.
        System.setOut(systemOut);
    }

    private void start() throws Exception {
        // The test class loader supplies plugin.yml from the test class path instead of a jar.
        server.load(getClass().getClassLoader());
    }

    private String console() throws IOException {
        return console.toString("UTF-8");
    }

    @Test
    void firstStartWritesDefaultsAndLaterStartKeepsEdits() throws Exception {
        start();
        YamlConfiguration written = YamlConfiguration.loadConfiguration(CONFIG);
        assertEquals("&cOwner &7- ", written.getString("Prefix.Owner"));
        assertEquals(" &8» &7", written.getString("Chat.Suffix"));

        written.set("Prefix.Owner", "&1Chef ");
        written.save(CONFIG);
        // A second Server and start run over the edited file, so the edit surviving shows that an
        // existing prefix.yml is not overwritten.
        server = new Server();
        start();
        assertEquals("&1Chef ", YamlConfiguration.loadConfiguration(CONFIG).getString("Prefix.Owner"));
        // & codes become §: "&1Chef " plus the name gives "§1Chef Steve".
        assertEquals("§1Chef Steve", server.join("Steve", true).getDisplayName());
    }

    @Test
    void joinPutsPlayerInTeamOfFirstRankAndGivesEveryoneTheScoreboard() throws Exception {
        start();
        Player steve = server.join("Steve", true, "prefix.premium");
        assertEquals("§cOwner §7- Steve", steve.getDisplayName());
        // Clearing Steve's board here lets the later assertSame prove that later joins hand the
        // shared board to every online player again.
        steve.setScoreboard(null);
        // Sue has both supporter and premium but shows Supporter, so supporter wins between those
        // two.
        Player sue = server.join("Sue", false, "prefix.supporter", "prefix.premium");
        Player bob = server.join("Bob", false);
        assertEquals("§9Supporter §7- Sue", sue.getDisplayName());
        assertEquals("§8Spieler §7- Bob", bob.getDisplayName());
        assertEquals("§4Admin §7- Ada", server.join("Ada", false, "prefix.admin").getDisplayName());
        assertEquals("§bDev §7- Dan", server.join("Dan", false, "prefix.developer").getDisplayName());
        assertEquals("§2SrMod §7- Sam", server.join("Sam", false, "prefix.srmoderator").getDisplayName());
        assertEquals("§2Mod §7- Mo", server.join("Mo", false, "prefix.moderator").getDisplayName());
        assertNotNull(bob.getScoreboard());
        assertSame(bob.getScoreboard(), steve.getScoreboard());
        assertSame(bob.getScoreboard(), sue.getScoreboard());
        // Bob has no rank permission, so he ends up in the team named here on the shared board.
        assertEquals("00013S", bob.getScoreboard().getPlayerTeam(bob).getName());
    }

    @Test
    void chatFormatsPrefixNameSuffixAndMessageAndPlaysSound() throws Exception {
        start();
        Player steve = server.join("Steve", true);
        // The % in the message must not break formatting; the line is prefix, name, the
        // Chat.Suffix " §8» §7", then the message.
        assertEquals("§cOwner §7- Steve §8» §7hi 100%", server.chat(steve, "hi 100%"));
        // The stub's playSound prints this line instead of playing a sound.
        assertTrue(console().contains("Steve hears CHICKEN_EGG_POP (volume 0.1, pitch 1.0)"));
    }

    @Test
    void editedPrefixShowsInNextChatWithoutRestart() throws Exception {
        start();
        Player bob = server.join("Bob", false);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
        config.set("Prefix.Spieler", "&7Gast ");
        config.save(CONFIG);
        // The file is changed after join with no restart, yet the chat line uses the new prefix,
        // so chat rereads prefix.yml.
        assertEquals("§7Gast Bob §8» §7hey", server.chat(bob, "hey"));
    }

    @Test
    void stopPrintsDisableBanner() throws Exception {
        start();
        server.stop();
        assertTrue(console().contains("[PrefixMananeger] Was disabled if you had Problems Contact ExampleAuthor"));
        assertTrue(console().contains("[PrefixMananeger] BB bis bald :-)"));
    }

    @Test
    void chatAndTabListRankRulesDiffer() throws Exception {
        // Writing the file before start means the plug-in finds it and keeps these short values
        // instead of the defaults.
        Files.createDirectory(CONFIG.toPath().getParent());
        // Prefixes without colour codes make the chosen rank readable; only Spieler keeps &8 to
        // show translation still applies.
        Files.write(CONFIG.toPath(), ("Prefix: {Owner: O, Admin: A, Developer: D, SrModerator: SM, Moderator: M, "
                + "Supporter: S, SrBuilder: SB, Builder: B, YouTuber: YT, PremiumPlus: PP, Vip: V, Spieler: '&8Sp', Extraone: R1}\n"
                + "Chat: {Suffix: ' > '}\n").getBytes(StandardCharsets.UTF_8));
        start();
        Player alex = server.join("Alex", false, "prefix.srmoderator", "prefix.developer");
        // With srmoderator and developer, the display name takes Developer, but the chat line
        // below takes SrModerator.
        assertEquals("DAlex", alex.getDisplayName());
        assertEquals("SMAlex > hallo", server.chat(alex, "hallo"));

        Player rita = server.join("Rita", false, "prefix.rang1");
        // rang1 gives the Spieler prefix on join but Extraone in chat.
        assertEquals("§8SpRita", rita.getDisplayName());
        assertEquals("R1Rita > hallo", server.chat(rita, "hallo"));
        Player sven = server.join("Sven", false, "prefix.builder", "prefix.srbuilder");
        assertEquals("SBSven > hallo", server.chat(sven, "hallo"));

        // These permissions give no prefix at all on join, leaving the bare name.
        assertEquals("Paul", server.join("Paul", false, "prefix.probesupporter").getDisplayName());
        assertEquals("Pia", server.join("Pia", false, "prefix.probebuilder").getDisplayName());
    }
}
