/*
 * Checks miniatures and emotes as a second player sees them: the spawn, equipment, teleport and
 * destroy packets, and the particle lines that reach that player. One miniature is followed as its
 * owner walks. Two others are checked for how their ring particles spread and for keeping the
 * owner's height. Emotes are cycled over an iron helmet put on through inventory clicks, to show
 * that the animated head replaces it and the helmet returns on unequip.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sv.file14.procosmetics.TestHost.head;
import static sv.file14.procosmetics.TestHost.packets;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsPackets;
import standin.nms.NmsPlayerView;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.user.User;

/**
 * Miniatures and emotes, equipped as the menus equip them, seen by a nearby player.
 */
class MiniaturesEmotesTest {

    private StandinServer server;
    private StandinPlayer alice, bob;
    private User user;

    @BeforeEach
    void start() throws Exception {
        server = TestHost.start("miniatures");
        Core core = TestHost.load(server);
        alice = server.join("Alice");
        bob = server.join("Bob");
        // An offset of (3, 0, 3) puts the watcher about 4.2 blocks away, which must be near enough
        // to be sent the owner's entity packets.
        bob.teleport(alice.getLocation().add(3, 0, 3));
        server.tick(5);
        user = core.getUserManager().getUser(alice);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    @Test
    void miniatureWalksBesideThePlayerWithItsEquipmentAndParticles() {
        CosmeticCategoryType.MINIATURES.equip("astronaut", user, true);
        server.tick(2);
        AbstractMiniature miniature = (AbstractMiniature) user.getCosmetic(CosmeticCategoryType.MINIATURES);
        // The entity id links the watcher's packets to this miniature.
        int id = miniature.getNMSEntity().getEntity().getEntityId();
        assertEquals(1, packets(bob, "SpawnEntityLiving").size());
        assertTrue(head(bob, id).startsWith("PLAYER_HEAD"), head(bob, id));
        assertTrue(NmsPlayerView.packetsOf(bob).stream().anyMatch(p -> p instanceof NmsPackets.Equipment e
                && String.valueOf(e.getSlot("CHEST")).startsWith("LEATHER_CHESTPLATE")));
        assertTrue(bob.getReceived().stream().anyMatch(line -> line.contains("particle CLOUD")));

        // A 6-block move is followed by 20 ticks for the miniature to catch up. Within 1.5 blocks
        // counts as beside the owner.
        alice.move(alice.getLocation().add(6, 0, 0));
        server.tick(20);
        Location at = miniature.getNMSEntity().getLastLocation();
        assertTrue(at.distance(alice.getLocation()) < 1.5, at + " is not beside " + alice.getLocation());
        // More than five teleport packets show the miniature followed in steps.
        assertTrue(packets(bob, "EntityTeleport").size() > 5);
        user.unequipCosmetic(CosmeticCategoryType.MINIATURES, true);
        assertEquals(1, packets(bob, "EntityDestroy").size());
    }

    @Test
    void yoshisRingIsARingAndGhostsPuffDoesNotLiftIt() {
        CosmeticCategoryType.MINIATURES.equip("yoshi", user, true);
        server.tick(16);
        Set<String> zs = new HashSet<>();
        bob.getReceived().stream().filter(line -> line.contains("particle VILLAGER_HAPPY"))
                .forEach(line -> zs.add(line.split(" at ")[1].split(" ")[2]));
        // A line of points at one z would give a single value, so three or more show points spread
        // around.
        assertTrue(zs.size() >= 3, "ring points lie round the circle, not on a line: " + zs);

        // Equipping another miniature replaces the first. After 40 ticks its Y must match the
        // owner's within 0.01.
        CosmeticCategoryType.MINIATURES.equip("ghost", user, true);
        server.tick(40);
        double y = ((AbstractMiniature) user.getCosmetic(CosmeticCategoryType.MINIATURES)).getNMSEntity().getLastLocation().getY();
        assertEquals(alice.getLocation().getY(), y, 0.01);
    }

    @Test
    void emotesAnimateOnTheHeadForNearbyPlayersAndTheHelmetComesBack() {
        // Put on by clicks in her own inventory: picked up from the first hotbar slot, put in the helmet slot.
        alice.getInventory().setItem(0, new ItemStack(Material.IRON_HELMET));
        alice.clickSlot(36, ClickType.LEFT);
        alice.clickSlot(5, ClickType.LEFT);
        // For each emote: a pumpkin must be on the head within 4 ticks, then after 80 more ticks
        // and an unequip, the iron helmet must be shown again.
        for (String emote : new String[]{"in-love", "rage", "sad", "wink"}) {
            CosmeticCategoryType.EMOTES.equip(emote, user, true);
            server.tick(4);
            assertTrue(head(bob, alice.getEntityId()).startsWith("PUMPKIN"), emote + " " + head(bob, alice.getEntityId()));
            server.tick(80);
            user.unequipCosmetic(CosmeticCategoryType.EMOTES, true);
            assertTrue(head(bob, alice.getEntityId()).startsWith("IRON_HELMET"), emote + " " + head(bob, alice.getEntityId()));
        }
        // Each emote's particle kind is checked once, after the whole loop.
        assertTrue(bob.getReceived().stream().anyMatch(line -> line.contains("particle HEART")));
        assertTrue(bob.getReceived().stream().anyMatch(line -> line.contains("particle VILLAGER_ANGRY")));
        assertTrue(bob.getReceived().stream().anyMatch(line -> line.contains("particle WATER_DROP")));
    }
}
