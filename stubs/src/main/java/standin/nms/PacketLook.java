// Stand-in for what a client received over the network: the console's "packets <player> [ticks]" look.
package standin.nms;

import org.bukkit.entity.Player;

import standin.Console;

public final class PacketLook {
    private PacketLook() {
    }

    /** Args: the player's name, then the ticks to look back (default 20). */
    public static void show(Console console, String[] args) {
        Player player = console.player(args[0]);
        long since = console.server.getCurrentTick() - (args.length > 1 ? Integer.parseInt(args[1]) : 20);
        for (NmsPacket packet : NmsPlayerView.packetsOf(player)) {
            if (packet.getTick() >= since) {
                console.out.println("  [" + packet.getTick() + "] " + packet);
            }
        }
    }
}
