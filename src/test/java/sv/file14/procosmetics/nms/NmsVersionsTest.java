package sv.file14.procosmetics.nms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sv.file14.procosmetics.TestHost.head;
import static sv.file14.procosmetics.TestHost.packets;

import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Donkey;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityTransformEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsPacket;
import standin.nms.NmsPackets;
import standin.nms.NmsPlayerView;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.TestHost;

/**
 * Packet entities, dropped items and head items through the factory Core holds, on each server version. Each version
 * runs in a JVM of its own: the plug-in keeps the version and its first Core in static fields.
 */
class NmsVersionsTest {

    @ParameterizedTest
    @ValueSource(strings = {"1.8.8", "1.9.4", "1.10.2", "1.11.2", "1.12.2", "1.13.2", "1.14.4", "1.15.2", "1.16.5"})
    void packetsReachNearbyPlayers(String version) throws Exception {
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dstandin.version=" + version, NmsVersionsTest.class.getName())
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
    }

    public static void main(String[] args) {
        try {
            run();
            System.exit(0);
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    private static void run() throws Exception {
        StandinServer server = TestHost.start("nms");
        Core core = TestHost.load(server);
        StandinPlayer alice = server.join("Alice");
        StandinPlayer bob = server.join("Bob");
        server.tick(5);
        Location at = alice.getLocation().add(2, 0, 0);

        // The plug-in starts on every version; the 1.13 transform listener is registered only where that event exists.
        boolean transform = Integer.parseInt(version().split("\\.")[1]) >= 13;
        assertEquals(transform, EntityTransformEvent.getHandlerList().getRegisteredListeners().length > 0);

        // A packet armor stand: spawned to nearby players, moved, destroyed.
        AbstractNMSEntity stand = core.getNmsEntityFactory().createArmorStand(alice.getWorld(), true, true, true, false);
        stand.setHelmet(new ItemStack(Material.PUMPKIN));
        stand.spawn(at);
        int id = stand.getEntity().getEntityId();
        List<String> names = packets(bob, id).stream().map(NmsPacket::getName).collect(Collectors.toList());
        assertEquals(List.of("SpawnEntityLiving", "EntityMetadata"), names.subList(0, 2), names.toString());
        assertEquals("PUMPKINx1", head(bob, id));
        stand.sendPositionRotationPacket(at.clone().add(1, 0, 0));
        assertEquals(at.getX() + 1, last(bob, id, "EntityTeleport").get("x"));
        stand.despawn();
        assertEquals("EntityDestroy", last(bob, id, null).getName());

        // A mob: a donkey is a horse variant before 1.11 and a kind of its own after.
        AbstractNMSEntity donkey = core.getNmsEntityFactory().createEntity(alice.getWorld(), EntityType.HORSE_DONKEY, true);
        boolean own = Integer.parseInt(version().split("\\.")[1]) >= 11;
        assertTrue((own ? Donkey.class : Horse.class).isInstance(donkey.getEntity()));

        // A dropped item pops for nearby players and is gone after its time.
        LocationTrackerTask item = core.getNmsEntityFactory().createItemEntity(at, new ItemStack(Material.BONE), 0.1D, 0.3D, 0.1D);
        item.scheduleDespawn(1.5D);
        server.tick(1);
        int itemId = item.getEntity().getEntityId();
        assertEquals(List.of("SpawnEntity", "EntityMetadata", "EntityVelocity"),
                packets(bob, itemId).stream().map(NmsPacket::getName).collect(Collectors.toList()));
        server.tick(30);
        assertEquals("EntityDestroy", last(bob, itemId, null).getName());

        // A viewer who goes out of range loses the item once and gets it again on coming back.
        LocationTrackerTask kept = core.getNmsEntityFactory().createItemEntity(at, new ItemStack(Material.BONE), 0.1D, 0.3D, 0.1D);
        kept.scheduleDespawn(10D);
        server.tick(1);
        int keptId = kept.getEntity().getEntityId();
        Location home = bob.getLocation();
        bob.teleport(home.clone().add(100, 0, 0));
        server.tick(60);
        assertEquals("EntityDestroy", last(bob, keptId, null).getName());
        bob.teleport(home);
        server.tick(30);
        assertEquals(List.of("SpawnEntity", "EntityMetadata", "EntityVelocity", "EntityDestroy", "SpawnEntity", "EntityMetadata", "EntityVelocity"),
                packets(bob, keptId).stream().map(NmsPacket::getName).collect(Collectors.toList()));

        // A head item shows on Alice's head to Bob and in her own helmet slot; her real helmet returns after.
        alice.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
        ViewerTrackerTask headItem = core.getNmsEntityFactory().createPlayerEntity(alice, true);
        headItem.updateHelmet(new ItemStack(Material.GOLD_BLOCK));
        server.tick(3);
        assertEquals("GOLD_BLOCKx1", head(bob, alice.getEntityId()));
        assertEquals("GOLD_BLOCKx1", String.valueOf(((NmsPackets.SetSlot) last(alice, -1, "SetSlot")).getItem()));
        headItem.cancel();
        headItem.updateHelmet(alice.getInventory().getHelmet());
        headItem.refreshViewers();
        assertEquals("IRON_HELMETx1", head(bob, alice.getEntityId()));
        assertEquals("IRON_HELMETx1", String.valueOf(((NmsPackets.SetSlot) last(alice, -1, "SetSlot")).getItem()));
        server.shutdown();
    }

    private static String version() {
        return System.getProperty("standin.version");
    }

    /** The last packet for the entity (any id when -1), of the given name when not null. */
    private static NmsPacket last(Player player, int id, String name) {
        List<NmsPacket> all = NmsPlayerView.packetsOf(player);
        for (int i = all.size() - 1; i >= 0; i--) {
            NmsPacket packet = all.get(i);
            if ((id == -1 || packet.getEntityId() == id) && (name == null || name.equals(packet.getName()))) {
                return packet;
            }
        }
        throw new AssertionError("no " + name + " for " + id + " in " + all);
    }
}
