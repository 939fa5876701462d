// Stand-in for the Minecraft server (CraftServer): worlds, players, plug-ins, commands and the tick loop, in one process.
package standin;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Test use: {@code StandinServer server = StandinServer.start(dir); server.loadPlugin(new File("target/classes"));
 * StandinPlayer alice = server.join("Alice"); alice.rightClick(); server.tick(20); alice.getMessages(); server.shutdown();}
 * Settings: -Dstandin.version (default 1.16.5) picks the CraftServer/CraftWorld/CraftPlayer package; -Dstandin.plugins names
 * the other plug-ins reported as installed. Failing tasks, listeners and commands are logged (see {@link #getLog()}).
 */
public class StandinServer implements Server {
    private static final String[][] PACKAGES = {{"1.8", "v1_8_R3"}, {"1.9", "v1_9_R2"}, {"1.10", "v1_10_R1"},
            {"1.11", "v1_11_R1"}, {"1.12", "v1_12_R1"}, {"1.13", "v1_13_R2"}, {"1.14", "v1_14_R1"}, {"1.15", "v1_15_R1"},
            {"1.16", "v1_16_R3"}};
    private String version;
    private String versionPackage;
    private File dir;
    private Logger logger;
    private final List<String> log = new CopyOnWriteArrayList<>();
    private StandinPluginManager pluginManager;
    private StandinScheduler scheduler;
    private JavaPluginLoader loader;
    private StandinConsoleSender console;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<UUID, StandinPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private long currentTick;
    /** Starts a server in the given folder (plug-ins' data under dir/plugins); the version from -Dstandin.version. */
    public static StandinServer start(File dir) {
        String version = System.getProperty("standin.version", "1.16.5");
        String pkg = versionPackage(version);
        StandinServer server = create("org.bukkit.craftbukkit." + pkg + ".CraftServer", StandinServer.class);
        server.init(dir, version, pkg);
        return server;
    }

    private static String versionPackage(String version) {
        for (String[] p : PACKAGES) {
            if (version.equals(p[0]) || version.startsWith(p[0] + ".")) {
                // Each minor line maps to one package, so 1.16.1 and 1.16.5 both give v1_16_R3,
                // though real 1.16.1 servers used v1_16_R1.
                return p[1];
            }
        }
        throw new IllegalArgumentException("No server package for version " + version);
    }

    /** The per-version class by name when it exists, else the plain stand-in. */
    private static <T> T create(String className, Class<T> fallback, Object... args) {
        Class<?> clazz = fallback;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException ignored) {
        }
        try {
            for (java.lang.reflect.Constructor<?> c : clazz.getConstructors()) {
                if (c.getParameterCount() == args.length) {
                    return fallback.cast(c.newInstance(args));
                }
            }
            throw new IllegalStateException("No constructor with " + args.length + " parameters in " + clazz);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz, e);
        }
    }

    protected void init(File dir, String version, String pkg) {
        this.dir = dir;
        this.version = version;
        this.versionPackage = pkg;
        this.logger = Logger.getLogger("Minecraft");
        logger.setUseParentHandlers(false);
        for (Handler h : logger.getHandlers()) {
            logger.removeHandler(h);
        }
        Formatter format = new Formatter() {
            @Override
            public String format(LogRecord r) {
                StringBuilder b = new StringBuilder("[" + new SimpleDateFormat("HH:mm:ss").format(new Date(r.getMillis())) + " "
                        + r.getLevel() + "]: " + formatMessage(r) + System.lineSeparator());
                if (r.getThrown() != null) {
                    java.io.StringWriter w = new java.io.StringWriter();
                    r.getThrown().printStackTrace(new java.io.PrintWriter(w));
                    b.append(w);
                }
                return b.toString();
            }
        };
        ConsoleHandler out = new ConsoleHandler() {
            {
                setOutputStream(System.out);
            }
        };
        out.setFormatter(format);
        logger.addHandler(out);
        logger.addHandler(new Handler() {
            public void publish(LogRecord r) {
                log.add(r.getLevel() + " " + format.formatMessage(r) + (r.getThrown() != null ? " | " + r.getThrown() : ""));
            }

            public void flush() {}

            public void close() {}
        });
        this.pluginManager = new StandinPluginManager(this);
        this.scheduler = new StandinScheduler(this);
        this.loader = new JavaPluginLoader(this);
        this.console = new StandinConsoleSender(this);
        Bukkit.setServer(this);
        createWorld("world");
        for (String name : System.getProperty("standin.plugins", "").split(",")) {
            if (!name.isBlank()) {
                pluginManager.add(new InstalledPlugin(this, name.trim()));
            }
        }
        logger.info("This server is running " + getName() + " version " + getVersion() + " (Implementing API version " + getBukkitVersion() + ")");
    }

    public World createWorld(String name) {
        StandinWorld world = create("org.bukkit.craftbukkit." + versionPackage + ".CraftWorld", StandinWorld.class, name);
        world.setServer(this);
        worlds.put(name, world);
        return world;
    }

    /** Loads plug-in jars, each after the plug-ins its depend and softdepend name; one whose depend is missing is not loaded. */
    public void loadPlugins(List<File> files) {
        Map<File, PluginDescriptionFile> pending = new LinkedHashMap<>();
        for (File file : files) {
            try {
                pending.put(file, JavaPluginLoader.getPluginDescription(file));
            } catch (InvalidDescriptionException e) {
                logger.log(Level.SEVERE, "Could not load '" + file + "' in folder '" + file.getParent() + "'", e);
            }
        }
        while (!pending.isEmpty()) {
            // Load order reads only depend and softdepend, while the real loader also honours
            // loadbefore.
            List<String> waiting = pending.values().stream().map(PluginDescriptionFile::getName).toList();
            // The first that waits for none of the others (in a loop of depends, the first of all).
            File next = pending.keySet().stream().filter(file -> Stream.concat(pending.get(file).getDepend().stream(),
                    pending.get(file).getSoftDepend().stream()).noneMatch(waiting::contains)).findFirst().orElse(pending.keySet().iterator().next());
            List<String> missing = pending.remove(next).getDepend().stream().filter(name -> pluginManager.getPlugin(name) == null).toList();
            if (missing.isEmpty()) {
                loadPlugin(next);
            } else {
                logger.severe("Could not load '" + next + "' in folder '" + next.getParent() + "': Unknown dependency " + String.join(", ", missing));
            }
        }
    }

    /** Loads a plug-in jar or classes folder (with plugin.yml), calls onLoad and enables it. */
    public Plugin loadPlugin(File file) {
        JavaPlugin plugin;
        try {
            plugin = loader.loadPlugin(file, getPluginsFolder());
        } catch (InvalidDescriptionException e) {
            logger.log(Level.SEVERE, "Could not load '" + file + "' in folder '" + file.getParent() + "'", e);
            return null;
        }
        pluginManager.add(plugin);
        plugin.getDescription().getCommands().forEach((name, values) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            if (values.get("usage") != null) {
                command.setUsage(values.get("usage").toString());
            }
            if (values.get("permission") != null) {
                command.setPermission(values.get("permission").toString());
            }
            List<String> aliases = new ArrayList<>();
            if (values.get("aliases") instanceof List<?> list) {
                list.forEach(a -> aliases.add(a.toString()));
            } else if (values.get("aliases") != null) {
                aliases.add(values.get("aliases").toString());
            }
            // Only the bare name and its aliases are registered, whereas the real command map also
            // adds a plugin-prefixed form such as name:command.
            commands.put(name.toLowerCase(Locale.ROOT), command);
            aliases.forEach(a -> commands.putIfAbsent(a.toLowerCase(Locale.ROOT), command));
        });
        try {
            plugin.getLogger().info("Loading " + plugin.getDescription().getFullName());
            plugin.onLoad();
        } catch (Throwable e) {
            logger.log(Level.SEVERE, e.getMessage() + " initializing " + plugin.getDescription().getFullName() + " (Is it up to date?)", e);
        }
        // The plug-in is enabled at once, so its onEnable runs before the onLoad of plug-ins
        // loaded after it. The real server runs every onLoad first and enables plug-ins according
        // to their load setting.
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /** A player logs in: placed at the world's spawn, PlayerJoinEvent fired. */
    public StandinPlayer join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (players.containsKey(uuid)) {
            throw new IllegalStateException(name + " is already online");
        }
        StandinPlayer player = create("org.bukkit.craftbukkit." + versionPackage + ".entity.CraftPlayer", StandinPlayer.class, this, name, uuid);
        // Every player starts in the first world created, at its spawn, with no saved position,
        // inventory or other player data loaded.
        World world = worlds.values().iterator().next();
        player.place(world.getSpawnLocation());
        player.setOnline(true);
        players.put(uuid, player);
        ((StandinWorld) world).addEntity(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    /** A player leaves: open inventory closed, PlayerQuitEvent fired, removed from the world. */
    public void quit(Player player) {
        StandinPlayer p = (StandinPlayer) player;
        if (!players.containsKey(p.getUniqueId())) {
            return;
        }
        p.closeInventory();
        PlayerQuitEvent event = new PlayerQuitEvent(p, "\u00a7e" + p.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(p.getUniqueId());
        p.setOnline(false);
        p.leaveVehicle();
        ((StandinWorld) p.getWorld()).removeEntity(p);
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    /** Lets n ticks pass: each runs the due tasks, then moves the entities. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            currentTick++;
            scheduler.heartbeat(currentTick);
            for (World w : worlds.values()) {
                ((StandinWorld) w).tick();
            }
        }
    }

    /** Disables the plug-ins (last loaded first), then lets the players go without events. */
    public void shutdown() {
        List<Plugin> list = new ArrayList<>(List.of(pluginManager.getPlugins()));
        java.util.Collections.reverse(list);
        for (Plugin plugin : list) {
            if (plugin instanceof JavaPlugin) {
                pluginManager.disablePlugin(plugin);
            }
        }
        for (StandinPlayer p : new ArrayList<>(players.values())) {
            p.setOnline(false);
            ((StandinWorld) p.getWorld()).removeEntity(p);
        }
        players.clear();
        logger.info("Stopping server");
    }

    public long getCurrentTick() { return currentTick; }
    public File getPluginsFolder() { return new File(dir, "plugins"); }
    /** Every log line so far, "LEVEL message | exception". */
    public List<String> getLog() { return log; }
    public StandinPlayer getStandinPlayer(String name) { return (StandinPlayer) getPlayerExact(name); }

    // ---- Server API ----
    public String getName() { return "CraftBukkit"; }
    /**
     * A fixed string built only from the chosen version, whereas a real server's version string
     * also names its build.
     */
    public String getVersion() { return "git-Spigot (MC: " + version + ")"; }
    public String getBukkitVersion() { return version + "-R0.1-SNAPSHOT"; }
    public Logger getLogger() { return logger; }
    /**
     * A fresh copy that does not follow later joins and quits and can be modified, unlike the live
     * read-only view a real server returns.
     */
    public Collection<StandinPlayer> getOnlinePlayers() { return new ArrayList<>(players.values()); }
    public Player getPlayer(UUID uuid) { return players.get(uuid); }

    public Player getPlayerExact(String name) {
        for (StandinPlayer p : players.values()) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /**
     * The name must match exactly, whereas CraftServer looks worlds up by lower-cased name, so
     * case does not matter there.
     */
    public World getWorld(String name) { return worlds.get(name); }

    public World getWorld(UUID uid) {
        for (World w : worlds.values()) {
            if (w.getUID().equals(uid)) {
                return w;
            }
        }
        return null;
    }

    public StandinPluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase(Locale.ROOT)); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
        String[] parts = line.split(" ", -1);
        // Only commands from loaded plugin.yml files are known, so the real server's built-in
        // commands such as help or plugins get the unknown-command reply here.
        PluginCommand command = getPluginCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = java.util.Arrays.copyOfRange(parts, 1, parts.length);
        if (args.length == 1 && args[0].isEmpty()) {
            args = new String[0];
        }
        try {
            command.execute(sender, parts[0], args);
        } catch (Throwable e) {
            logger.log(Level.SEVERE, "Unhandled exception executing command '" + line + "' in plugin "
                    + command.getPlugin().getDescription().getFullName(), e);
            sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public int broadcastMessage(String message) {
        // Sends to every online player without the bukkit.broadcast.user permission check that the
        // real broadcast applies.
        for (StandinPlayer p : players.values()) {
            p.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0 || size <= 0 || size > 54) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9, between 9 and 54 slots (got " + size + ")");
        }
        return new StandinInventory(owner, size, title);
    }
}
