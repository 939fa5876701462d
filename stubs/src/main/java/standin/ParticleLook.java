// Stand-in for what a client shows of particles: the console's "particles [player] [ticks]" look, by name and count.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.entity.Player;

public class ParticleLook {

    /** Args: an optional player name (else every online player), then the ticks to look back (default 20). */
    public static void show(Console console, String[] args) {
        int i = 0;
        StandinPlayer only = null;
        if (args.length > 0 && !args[0].matches("\\d+")) {
            only = console.player(args[i++]);
        }
        int ticks = args.length > i ? Integer.parseInt(args[i]) : 20;
        for (Player p : console.server.getOnlinePlayers()) {
            if (only == null || only == p) {
                console.out.println(p.getName() + ": " + summary(StandinPlayer.of(p), console.server.getCurrentTick() - ticks));
            }
        }
    }

    /** The particles and effects a player was sent since a tick: "NAME xCOUNT [data]" per name and data. */
    public static Map<String, Integer> counts(StandinPlayer player, long since) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String line : player.getReceived()) {
            int end = line.indexOf(']');
            String[] words = line.substring(end + 2).split(" ");
            if (Long.parseLong(line.substring(1, end)) < since || !(words[0].equals("particle") || words[0].equals("effect"))) {
                continue;
            }
            int count = line.contains(" count ") ? Integer.parseInt(line.split(" count ")[1].split(" ")[0]) : 1;
            String data = line.contains(" data ") ? " [" + line.substring(line.indexOf(" data ") + 6) + "]" : "";
            counts.merge(words[1] + data, Math.max(count, 1), Integer::sum);
        }
        return counts;
    }

    public static String summary(StandinPlayer player, long since) {
        StringBuilder out = new StringBuilder();
        counts(player, since).forEach((name, count) -> out.append(out.length() > 0 ? ", " : "").append(name.replaceFirst("( \\[|$)", " x" + count + "$1")));
        return out.length() > 0 ? out.toString() : "none";
    }
}
