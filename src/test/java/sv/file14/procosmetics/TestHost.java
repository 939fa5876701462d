package sv.file14.procosmetics;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsPacket;
import standin.nms.NmsPackets;
import standin.nms.NmsPlayerView;

/**
 * What the tests share: a stand-in server in a fresh folder, the plug-in loaded into it from its classes folder by its
 * plugin.yml as the host loads it, and what a player received.
 */
public final class TestHost {

    private TestHost() {
    }

    public static StandinServer start(String name) throws Exception {
        return StandinServer.start(Files.createTempDirectory(name).toFile());
    }

    public static Core load(StandinServer server) throws Exception {
        return (Core) server.loadPlugin(new File(Core.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
    }

    /** The lines (messages, sounds, particles...) the player received that contain a part, oldest first. */
    public static List<String> received(StandinPlayer player, String part) {
        return player.getReceived().stream().filter(line -> line.contains(part)).collect(Collectors.toList());
    }

    /** The packets the player was sent for an entity, oldest first. */
    public static List<NmsPacket> packets(Player player, int id) {
        return NmsPlayerView.packetsOf(player).stream().filter(p -> p.getEntityId() == id).collect(Collectors.toList());
    }

    /** The packets of a name the player was sent, oldest first. */
    public static List<NmsPacket> packets(Player player, String name) {
        return NmsPlayerView.packetsOf(player).stream().filter(p -> p.getName().equals(name)).collect(Collectors.toList());
    }

    /** The helmet of the last equipment packet for the entity that names the head slot. */
    public static String head(Player player, int id) {
        List<NmsPacket> all = packets(player, id);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof NmsPackets.Equipment equipment && equipment.getSlot("HEAD") != null) {
                return String.valueOf(equipment.getSlot("HEAD"));
            }
        }
        throw new AssertionError("no head equipment for " + id + " in " + all);
    }
}
