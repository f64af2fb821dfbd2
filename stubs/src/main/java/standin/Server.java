// Stand-in for a Bukkit server of the 1.8 line, written for this project: it loads each plugins/*.jar
// the way a real server does and takes join, chat, tab and stop from the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

/** A new Server is the one that Bukkit answers for, so each test can start a fresh one. */
public class Server {
    public final PluginManager pluginManager = new PluginManager();
    public final ScoreboardManager scoreboardManager = new ScoreboardManager();
    public final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server() {
        // This replaces whatever server Bukkit held before; Bukkit's own setServer throws once a
        // server is set.
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.command(line.trim());
        }
        server.stop();
    }

    /** Creates the class that the loader's plugin.yml names as main, and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name, boolean op, String... permissions) {
        Player player = new Player(name, op, permissions);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Returns the line every player sees. */
    public String chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        // The chat event runs on the calling thread before chat returns; a real server fires
        // AsyncPlayerChatEvent off the main thread.
        pluginManager.callEvent(event);
        return String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    void command(String line) {
        String[] words = line.split(" +", 3);
        Player player = words.length > 1 ? players.get(words[1]) : null;
        if (words[0].equals("join") && words.length > 1) {
            String[] rest = words.length > 2 ? words[2].split(" +") : new String[0];
            boolean op = rest.length > 0 && rest[0].equals("op");
            player = join(words[1], op, Arrays.copyOfRange(rest, op ? 1 : 0, rest.length));
            System.out.println(player.getDisplayName() + " joined");
        } else if (!words[0].equals("chat") && !words[0].equals("tab")) {
            System.out.println("Unknown command: " + line + " (join, chat, tab, stop)");
        } else if (player == null) {
            System.out.println((words.length > 1 ? words[1] : "That player") + " is not online");
        } else if (words[0].equals("chat")) {
            System.out.println(chat(player, words.length > 2 ? words[2] : ""));
        } else {
            tab(player.getScoreboard());
        }
    }

    /** Prints the tab list as a client with this scoreboard shows it: by team name, then by name. */
    private void tab(Scoreboard board) {
        List<Player> list = new ArrayList<>(players.values());
        list.sort(Comparator.comparing((Player p) -> team(board, p) == null ? "" : team(board, p).getName())
                .thenComparing(Player::getName));
        for (Player p : list) {
            System.out.println("  " + (team(board, p) == null ? "" : team(board, p).getPrefix()) + p.getName());
        }
    }

    private static Team team(Scoreboard board, Player player) {
        return board == null ? null : board.getPlayerTeam(player);
    }
}
