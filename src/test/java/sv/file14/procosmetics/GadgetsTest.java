/*
 * Drives three gadgets on a running server. Each test equips a gadget the way a menu click does
 * and ticks once so its item is in the hotbar, then right-clicks or drops it. A second player
 * stands nearby, and the test checks that player's packet view and received lines. Cool-downs are
 * checked in two ways: by the owner's last chat message, and by packet counts that do not grow
 * after a refused use.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sv.file14.procosmetics.TestHost.packets;
import static sv.file14.procosmetics.TestHost.received;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsPacket;
import standin.nms.NmsPackets;
import standin.nms.NmsPlayerView;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * The gadgets, equipped as the menus equip them and used from the hotbar slot.
 */
class GadgetsTest {

    private StandinServer server;
    private StandinPlayer alice, bob;
    private User user;

    @BeforeEach
    void start() throws Exception {
        server = TestHost.start("gadgets");
        Core core = TestHost.load(server);
        alice = server.join("Alice");
        bob = server.join("Bob");
        // Two blocks east of the owner, the watcher is near enough to be sent the gadget packets
        // and to be knocked back by the explosions.
        bob.teleport(alice.getLocation().add(2, 0, 0));
        server.tick(5);
        user = core.getUserManager().getUser(alice);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    private void use(String gadget) {
        // The true flag is passed as the menus pass it. The single tick lets the gadget item reach
        // hotbar slot 4 before that slot is selected.
        CosmeticCategoryType.GADGETS.equip(gadget, user, true);
        server.tick(1);
        alice.selectSlot(4);
    }

    @Test
    void bombmanPlacesTntStandsAndDroppingTheItemBlowsThemUp() {
        use("bombman");
        assertEquals(Material.TNT, alice.getItemInHand().getType());
        Block ground = alice.getLocation().getBlock().getRelative(BlockFace.DOWN);
        alice.rightClick(ground);
        alice.rightClick(ground.getRelative(BlockFace.EAST));
        List<NmsPacket> packets = NmsPlayerView.packetsOf(bob);
        // Two spawns means one standing entity per click, where a block would otherwise have been
        // placed.
        assertEquals(2, packets.stream().filter(p -> p.getName().equals("SpawnEntityLiving")).count(), packets.toString());
        assertTrue(packets.stream().anyMatch(p -> p instanceof NmsPackets.Equipment e && String.valueOf(e.getSlot("HEAD")).startsWith("TNT")));
        assertEquals(Material.AIR, ground.getRelative(BlockFace.UP).getType(), "no block is placed");

        // drop() returning false means the drop was cancelled, so the TNT stays in hand while both
        // stands are set off.
        assertFalse(alice.drop(), "the gadget item stays in its slot");
        assertEquals(Material.TNT, alice.getItemInHand().getType());
        // A speed above 0.5 shows the blast reached the watcher two blocks away. After that there
        // is one large explosion particle and one destroy packet per stand.
        assertTrue(bob.getVelocity().length() > 0.5, "knock-back " + bob.getVelocity());
        assertEquals(2, received(bob, "particle EXPLOSION_LARGE").size());
        assertTrue(received(bob, "sound").size() > 0);
        assertEquals(2, packets(bob, "EntityDestroy").size());

        // The cool-down started with the detonation: the next placement is refused with the time left.
        alice.rightClick(ground);
        // The pattern needs a decimal count of seconds, such as "again in 4.9 seconds", with any
        // text around it.
        assertTrue(alice.getMessages().get(alice.getMessages().size() - 1).matches(".*again in .*\\d+\\.\\d.* seconds.*"), alice.getMessages().toString());
        assertEquals(2, packets(bob, "SpawnEntityLiving").size());
    }

    @Test
    void chickenParachuteLiftsThePlayerAndLandsThemWithoutFallDamage() {
        use("chicken-parachute");
        double ground = alice.getLocation().getY();
        alice.rightClick();
        assertEquals(ground + 30, alice.getLocation().getY(), 0.01);
        assertEquals(15, packets(alice, "SpawnEntityLiving").size(), "the chickens, for the owner only");
        assertEquals(0, packets(bob, "SpawnEntityLiving").size());
        // Ticks one at a time until the owner is on the ground, capped at 400 ticks so that a fall
        // that never ends still stops the loop.
        for (int i = 0; i < 400 && !alice.isOnGround(); i++) {
            server.tick(1);
        }
        assertEquals(ground, alice.getLocation().getY(), 0.01);
        server.tick(2);
        assertEquals(20.0, alice.getHealth());
        assertEquals(15, packets(alice, "EntityDestroy").size(), "the chickens go on landing");
    }

    @Test
    void confettiSpraysAndASecondUseInTheCoolDownIsRefused() {
        use("confetti");
        alice.rightClick();
        // Per spray, the watcher gets three spark lines and fifty item-crack lines.
        assertEquals(3, received(bob, "particle FIREWORKS_SPARK").size());
        assertEquals(50, received(bob, "particle ITEM_CRACK").size());
        alice.rightClick();
        assertEquals(50, received(bob, "particle ITEM_CRACK").size(), "refused");
        // Almost no time has passed since the first use, so the time left must read 4.x or 5.x
        // seconds.
        assertTrue(alice.getMessages().get(alice.getMessages().size() - 1).matches(".*again in .*[45]\\.\\d.* seconds.*"), alice.getMessages().toString());
    }
}
