// Stand-in for the server console: loads the plug-in jars, runs the tick loop in real time and reads actions and looks from stdin.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike a server console, a line names a verb that mostly acts as one player's client would;
 * server commands go only through the cmd and console verbs.
 */
public class Console {
    /** A console verb: the words after the verb. */
    public interface Verb {
        void run(Console console, String[] args) throws Exception;
    }

    /** Verb name -> handler; adding a verb is one VERBS.put line. */
    public static final Map<String, Verb> VERBS = new LinkedHashMap<>();

    static {
        VERBS.put("help", (c, a) -> c.out.println("verbs: " + String.join(", ", VERBS.keySet())));
        VERBS.put("join", (c, a) -> c.server.join(a[0]));
        VERBS.put("quit", (c, a) -> c.server.quit(c.player(a[0])));
        VERBS.put("op", (c, a) -> c.player(a[0]).setOp(true));
        VERBS.put("perm", (c, a) -> c.player(a[0]).addPermission(a[1]));
        VERBS.put("cmd", (c, a) -> c.server.dispatchCommand(c.player(a[0]), rest(a, 1)));
        VERBS.put("console", (c, a) -> c.server.dispatchCommand(c.server.getConsoleSender(), rest(a, 0)));
        VERBS.put("give", (c, a) -> c.player(a[0]).getInventory().addItem(new ItemStack(Material.valueOf(a[1].toUpperCase(Locale.ROOT)), a.length > 2 ? Integer.parseInt(a[2]) : 1)));
        VERBS.put("rclick", (c, a) -> c.click(a, true));
        VERBS.put("lclick", (c, a) -> c.click(a, false));
        VERBS.put("slot", (c, a) -> c.player(a[0]).selectSlot(Integer.parseInt(a[1])));
        VERBS.put("drop", (c, a) -> c.player(a[0]).drop());
        VERBS.put("invclick", (c, a) -> c.player(a[0]).clickSlot(Integer.parseInt(a[1]), a.length > 2 && a[2].equalsIgnoreCase("right") ? ClickType.RIGHT : ClickType.LEFT));
        VERBS.put("close", (c, a) -> c.player(a[0]).closeInventory());
        VERBS.put("sneak", (c, a) -> c.player(a[0]).toggleSneak());
        VERBS.put("move", (c, a) -> c.player(a[0]).move(c.at(c.player(a[0]), a, 1)));
        // Turns the player's head to look at a point (x y z), as the client does when the mouse moves.
        VERBS.put("face", (c, a) -> {
            StandinPlayer p = c.player(a[0]);
            Location l = p.getLocation();
            l.setDirection(new org.bukkit.util.Vector(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]))
                    .subtract(p.getEyeLocation().toVector()));
            // Applied as a teleport with cause UNKNOWN, not as the move packet a client's turning
            // is, which turn sends.
            p.teleport(l, PlayerTeleportEvent.TeleportCause.UNKNOWN);
        });
        // turn <player> <yaw> <pitch>: the player looks that way (a look packet: a move to the same place).
        VERBS.put("turn", (c, a) -> {
            Location l = c.player(a[0]).getLocation();
            l.setYaw(Float.parseFloat(a[1]));
            l.setPitch(Float.parseFloat(a[2]));
            c.player(a[0]).move(l);
        });
        VERBS.put("tp", (c, a) -> c.player(a[0]).teleport(c.at(c.player(a[0]), a, 1), PlayerTeleportEvent.TeleportCause.COMMAND));
        VERBS.put("shoot", (c, a) -> c.out.println("arrow " + c.player(a[0]).shootBow().getEntityId()));
        VERBS.put("die", (c, a) -> c.player(a[0]).die());
        VERBS.put("respawn", (c, a) -> c.player(a[0]).respawn());
        VERBS.put("fall", (c, a) -> c.player(a[0]).fall(Double.parseDouble(a[1])));
        VERBS.put("ticks", (c, a) -> c.server.tick(Integer.parseInt(a[0])));
        VERBS.put("look", (c, a) -> c.look(c.player(a[0])));
        VERBS.put("near", (c, a) -> c.near(c.player(a[0]), a.length > 1 ? Double.parseDouble(a[1]) : 10));
        VERBS.put("seen", (c, a) -> c.seen(c.player(a[0]), a.length > 1 ? Integer.parseInt(a[1]) : 20, null));
        VERBS.put("particles", (c, a) -> ParticleLook.show(c, a));
        VERBS.put("packets", (c, a) -> standin.nms.PacketLook.show(c, a));
        VERBS.put("sounds", (c, a) -> c.seen(c.player(a[0]), a.length > 1 ? Integer.parseInt(a[1]) : 20, "sound"));
        VERBS.put("vanish", (c, a) -> OtherPlugins.vanish(c.player(a[0]), a[1], a.length < 3 || a[2].equalsIgnoreCase("on")));
        VERBS.put("papi", (c, a) -> c.out.println(OtherPlugins.placeholders(c.player(a[0]), rest(a, 1))));
        VERBS.put("log", (c, a) -> {
            List<String> log = c.server.getLog();
            log.subList(Math.max(0, log.size() - (a.length > 0 ? Integer.parseInt(a[0]) : 20)), log.size()).forEach(c.out::println);
        });
    }

    public final StandinServer server;
    public final PrintStream out;
    private final Map<Player, Integer> messagesShown = new HashMap<>();

    public Console(StandinServer server, PrintStream out) {
        this.server = server;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java -cp <stand-in jar and libs> standin.Console <plug-in jar>...");
            System.exit(2);
        }
        StandinServer server = StandinServer.start(new File("."));
        server.loadPlugins(java.util.Arrays.stream(args).map(File::new).toList());
        Console console = new Console(server, System.out);
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
            }
            lines.add("stop");
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        console.out.println("Done! Type \"help\" for the verbs.");
        long next = System.nanoTime();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                if (line.trim().equals("stop")) {
                    server.shutdown();
                    return;
                }
                console.run(line);
            }
            server.tick(1);
            // The deadline is never reset, so after a stall ticks run back to back until caught
            // up; a vanilla server instead drops the backlog once it falls far behind.
            next += 50_000_000L;
            long sleep = next - System.nanoTime();
            if (sleep > 0) {
                Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
            }
        }
    }

    /** Runs one console line; a wrong line is reported, not fatal. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        Verb verb = VERBS.get(words[0].toLowerCase(Locale.ROOT));
        if (verb == null) {
            out.println("Unknown verb '" + words[0] + "'. Type \"help\".");
            return;
        }
        try {
            verb.run(this, java.util.Arrays.copyOfRange(words, 1, words.length));
        } catch (Exception e) {
            out.println(words[0] + ": " + e);
        }
    }

    public static String rest(String[] args, int from) {
        return String.join(" ", java.util.Arrays.copyOfRange(args, from, args.length));
    }

    public StandinPlayer player(String name) {
        StandinPlayer p = server.getStandinPlayer(name);
        if (p == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return p;
    }

    private Location at(Player p, String[] a, int i) {
        org.bukkit.World world = a.length > i + 3 ? server.getWorld(a[i + 3]) : p.getWorld();
        if (world == null) {
            // An unknown world name creates that world, where a real server needs it loaded before
            // anything can go there.
            world = server.createWorld(a[i + 3]);
        }
        Location l = p.getLocation();
        return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]), l.getYaw(), l.getPitch());
    }

    private void click(String[] a, boolean right) {
        StandinPlayer p = player(a[0]);
        if (a.length > 1 && a[1].equals("block")) {
            Block b = p.getWorld().getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
            out.println(right ? p.rightClick(b) : p.leftClick(b));
        } else if (a.length > 1 && a[1].equals("entity")) {
            int id = Integer.parseInt(a[2]);
            Entity e = p.getWorld().getEntities().stream().filter(x -> x.getEntityId() == id).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no entity " + id));
            out.println(right ? p.rightClick(e) : p.leftClick(e));
        } else {
            out.println(right ? p.rightClick() : p.leftClick());
        }
    }

    public static String itemName(ItemStack item) {
        if (item == null) {
            return "-";
        }
        String name = item.getItemMeta() != null && item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() + " (" + item.getType() + ")" : item.getType().toString();
        return item.getAmount() > 1 ? item.getAmount() + "x " + name : name;
    }

    private void look(StandinPlayer p) {
        List<String> messages = p.getMessages();
        int from = Math.min(messagesShown.getOrDefault(p, 0), messages.size());
        out.println("messages (" + (messages.size() - from) + " new):");
        messages.subList(from, messages.size()).forEach(m -> out.println("  " + m));
        messagesShown.put(p, messages.size());
        InventoryView view = p.getOpenInventory();
        out.println("open inventory: " + view.getTitle() + " (" + view.getTopInventory().getSize() + " slots)");
        for (int i = 0; i < view.getTopInventory().getSize(); i++) {
            ItemStack item = view.getTopInventory().getItem(i);
            if (item != null) {
                out.println("  [" + i + "] " + itemName(item) + (item.getItemMeta() != null && item.getItemMeta().hasLore() ? " " + item.getItemMeta().getLore() : ""));
            }
        }
        StringBuilder hotbar = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            if (p.getInventory().getItem(i) != null) {
                hotbar.append(" [").append(i).append("] ").append(itemName(p.getInventory().getItem(i)));
            }
        }
        out.println("hotbar:" + hotbar);
        out.println("held: slot " + p.getInventory().getHeldItemSlot() + " " + itemName(p.getItemInHand()) + ", helmet " + itemName(p.getInventory().getHelmet()));
        Location l = p.getLocation();
        out.println("at " + StandinWorld.fmt(l) + " in " + l.getWorld().getName() + ", health " + p.getHealth() + (p.isDead() ? " (dead)" : "")
                + (p.isSneaking() ? ", sneaking" : "") + (p.isFlying() ? ", flying" : "") + (p.isInsideVehicle() ? ", riding " + p.getVehicle() : ""));
    }

    private void near(StandinPlayer p, double r) {
        Location l = p.getLocation();
        for (Entity e : p.getWorld().getEntities()) {
            if (e != p && e.getLocation().distanceSquared(l) <= r * r) {
                out.println("  entity " + e.getEntityId() + " " + e.getType() + (e.getCustomName() != null ? " '" + e.getCustomName() + "'" : "")
                        + " at " + StandinWorld.fmt(e.getLocation()) + (e.getPassenger() != null ? " carrying " + e.getPassenger() : ""));
            }
        }
        StandinWorld w = (StandinWorld) p.getWorld();
        w.blocks.forEach((key, state) -> {
            String[] c = key.split(",");
            double dx = Integer.parseInt(c[0]) - l.getX(), dy = Integer.parseInt(c[1]) - l.getY(), dz = Integer.parseInt(c[2]) - l.getZ();
            if (dx * dx + dy * dy + dz * dz <= r * r) {
                out.println("  block " + state.type + " at " + key.replace(',', ' '));
            }
        });
    }

    private void seen(StandinPlayer p, int ticks, String kind) {
        long since = server.getCurrentTick() - ticks;
        for (String line : p.getReceived()) {
            long tick = Long.parseLong(line.substring(1, line.indexOf(']')));
            if (tick >= since && (kind == null || line.startsWith(kind, line.indexOf(']') + 2))) {
                out.println("  " + line);
            }
        }
    }
}
