/*
 * Tests morphs, mounts and pets with two players: Alice wears the cosmetic and Bob watches it.
 * TestHost.packets and received filter what Bob (or Alice) was sent, by entity id or by text. Each
 * test starts its own server and shuts it down afterwards, and time moves only through
 * server.tick. Most checks read the last or first packet for an id, so the order of the calls that
 * produce packets matters.
 */
package sv.file14.procosmetics.cosmetic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sv.file14.procosmetics.TestHost.packets;
import static sv.file14.procosmetics.TestHost.received;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Entity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Wolf;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsPacket;
import standin.nms.NmsPlayerView;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.TestHost;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.user.User;

/**
 * Morphs, mounts and pets equipped as the menus equip them (CosmeticCategoryType.equip), on the stand-in host.
 */
class MorphMountPetTest {

    private StandinServer server;
    /**
     * Alice carries the cosmetics; Bob is the viewer whose packets show what other players see.
     */
    private StandinPlayer alice, bob;
    private User user;

    @BeforeEach
    void start() throws Exception {
        server = TestHost.start("morphs");
        Core core = TestHost.load(server);
        alice = server.join("Alice");
        bob = server.join("Bob");
        server.tick(5);
        user = core.getUserManager().getUser(alice);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    @Test
    void morphShowsThePlayerToOthersAsItsEntityFollowingThem() {
        CosmeticCategoryType.MORPHS.equip("sheep", user, true);
        server.tick(2);
        AbstractMorph morph = (AbstractMorph) user.getCosmetic(CosmeticCategoryType.MORPHS);
        // The morph is a packet entity, and its id is what every later packets call filters on.
        int id = morph.getNmsEntity().getEntity().getEntityId();
        assertTrue(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertEquals("SpawnEntityLiving", packets(bob, id).get(0).getName());
        assertTrue(packets(alice, id).isEmpty(), "no self view");

        alice.move(alice.getLocation().add(3, 0, 0));
        server.tick(1);
        List<NmsPacket> seen = packets(bob, id);
        // Bob's packets are read from the one before the last, which must carry Alice's new x
        // within 0.01; the field is an Object, so it is cast to double.
        assertEquals(alice.getLocation().getX(), (double) seen.get(seen.size() - 2).get("x"), 0.01);

        alice.leftClick(); // the sheep shows the attack animation
        assertEquals("Animation", packets(bob, id).get(packets(bob, id).size() - 1).getName());

        // The count taken before the sneak limits the search to packets sent because of it.
        int before = packets(bob, id).size();
        alice.toggleSneak(); // the sheep's ability: new wool colour, sent as metadata
        assertTrue(packets(bob, id).subList(before, packets(bob, id).size()).stream().anyMatch(p -> p.getName().equals("EntityMetadata")));

        user.unequipCosmetic(CosmeticCategoryType.MORPHS, true);
        seen = packets(bob, id);
        // Unequipping must end with Bob told to destroy the entity and with Alice's invisibility
        // removed.
        assertEquals("EntityDestroy", seen.get(seen.size() - 1).getName());
        assertFalse(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
    }

    @Test
    void abilityRunsOnLeftClicksOnlyWithItsCooldown() {
        CosmeticCategoryType.MORPHS.equip("mushroom-cow", user, true);
        alice.rightClick();
        // "COW_" matches the sound lines of the ability, so zero here means the right click
        // triggered nothing.
        assertEquals(0, received(bob, "COW_").size(), "a right click is no ability click");
        alice.leftClick();
        alice.leftClick();
        // The second left click comes within the cooldown and adds nothing; 40 ticks is two
        // seconds at 20 ticks a second, so the third click counts again.
        assertEquals(1, received(bob, "COW_").size(), "2 seconds of cooldown");
        server.tick(40);
        alice.leftClick();
        assertEquals(2, received(bob, "COW_").size());
    }

    @Test
    void mountSpawnsUnderThePlayerIsSteeredAndRemovedOnUnequip() {
        CosmeticCategoryType.MOUNTS.equip("cave-spider", user, true);
        Entity spider = ((AbstractMount) user.getCosmetic(CosmeticCategoryType.MOUNTS)).getEntity();
        assertTrue(spider instanceof CaveSpider);
        assertEquals(spider, alice.getVehicle());

        Location look = alice.getLocation();
        // In this yaw convention 0 faces +z and -90 faces +x, so a level look along +x should pull
        // the spider that way.
        look.setYaw(-90); // facing +x
        look.setPitch(0);
        alice.move(look);
        double x = spider.getLocation().getX();
        server.tick(10);
        // Ten ticks must carry the spider more than two blocks along x.
        assertTrue(spider.getLocation().getX() > x + 2, "steered where the rider looks");

        user.unequipCosmetic(CosmeticCategoryType.MOUNTS, true);
        // Unequipping removes the entity and leaves Alice on foot.
        assertFalse(spider.isValid());
        assertFalse(alice.isInsideVehicle());
    }

    @Test
    void moltenSnakeTrailsItsSegmentsAndProtectsTheRiderAfterwards() {
        CosmeticCategoryType.MOUNTS.equip("molten-snake", user, true);
        server.tick(2);
        Entity cube = ((AbstractMount) user.getCosmetic(CosmeticCategoryType.MOUNTS)).getEntity();
        assertEquals(2, ((MagmaCube) cube).getSize());
        // Each armor stand Bob is sent to spawn counts as one segment of the snake, and there must
        // be 20 of them.
        long stands = ((NmsPlayerView) bob).getConnection().getPackets().stream()
                .filter(p -> p.getName().equals("SpawnEntityLiving") && String.valueOf(p.get("kind")).contains("armor")).count();
        assertEquals(20, stands);

        user.unequipCosmetic(CosmeticCategoryType.MOUNTS, true);
        assertFalse(cube.isValid());
        // The rider keeps fall protection after the snake is gone.
        assertTrue(user.hasFallDamageProtection());
    }

    @Test
    void etherealDragonFliesWhereTheRiderLooksAndGettingOffUnequipsIt() {
        CosmeticCategoryType.MOUNTS.equip("ethereal-dragon", user, true);
        Entity dragon = ((AbstractMount) user.getCosmetic(CosmeticCategoryType.MOUNTS)).getEntity();
        double y = dragon.getLocation().getY();
        server.tick(10);
        // A level view must still lift the dragon more than one block in ten ticks.
        assertTrue(dragon.getLocation().getY() > y + 1, "climbs 25 degrees above a level view");
        alice.toggleSneak(); // gets off
        // One tick lets the dismount reach the plug-in, which then removes the dragon and clears
        // the mounts slot.
        server.tick(1);
        assertFalse(dragon.isValid());
        assertFalse(user.hasCosmetic(CosmeticCategoryType.MOUNTS));
        assertTrue(user.hasFallDamageProtection());
    }

    @Test
    void petFollowsItsOwnerAndComesAlongOnAFarTeleport() {
        CosmeticCategoryType.PETS.equip("puppy", user, true);
        AbstractPet pet = (AbstractPet) user.getCosmetic(CosmeticCategoryType.PETS);
        Wolf puppy = (Wolf) pet.getEntity();
        assertFalse(puppy.isAdult());
        // 32 steps of 0.25 blocks, one tick each, move Alice eight blocks along x.
        for (int i = 0; i < 32; i++) { // walks 8 blocks
            alice.move(alice.getLocation().add(0.25, 0, 0));
            server.tick(1);
        }
        assertTrue(pet.getEntity().getLocation().distance(alice.getLocation()) < 5, "followed");

        // A 500-block jump is too far to walk; after 40 ticks the pet must again be within five
        // blocks of her.
        alice.teleport(alice.getLocation().add(500, 0, 0));
        server.tick(40);
        assertTrue(pet.getEntity().getLocation().distance(alice.getLocation()) < 5, "came along");
    }

    @Test
    void fallDamageAfterAKnockUpIsCancelledForItsSeconds() {
        // Bob stands two blocks from Alice, inside the creeper's reach.
        bob.teleport(alice.getLocation().add(2, 0, 0));
        CosmeticCategoryType.MORPHS.equip("creeper", user, true);
        alice.toggleSneak(); // the creeper explodes and throws Bob up, protected for 6 seconds
        assertTrue(bob.getVelocity().getY() > 1);
        // fall(10) reports false while Bob's fall is protected, and true after 160 ticks (eight
        // seconds), once the six seconds have passed.
        assertFalse(bob.fall(10));
        server.tick(20 * 8);
        assertTrue(bob.fall(10));
    }
}
