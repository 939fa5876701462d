/*
 * Drives cosmetics through CosmeticCategoryType.equip on a running StandinServer with the plug-in
 * loaded, then checks what the player was sent (particle lines and packets) and whether the user's
 * cosmetic reports itself equipped. Each test gets a fresh server, Core, joined player and User
 * from start, and stop shuts that server down so no state carries into the next test. Time only
 * moves through explicit server.tick calls, so every assertion depends on the tick counts chosen
 * before it.
 */
package sv.file14.procosmetics.cosmetic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sv.file14.procosmetics.TestHost.received;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsPlayerView;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.TestHost;
import sv.file14.procosmetics.api.events.PlayerUnequipCosmeticEvent;
import sv.file14.procosmetics.cosmetic.balloon.BalloonCosmetic;
import sv.file14.procosmetics.user.User;

/**
 * Cosmetics equipped as the menus equip them (CosmeticCategoryType.equip), on the stand-in host.
 */
class CosmeticFrameworkTest {

    private StandinServer server;
    private Core core;
    private StandinPlayer player;
    private User user;

    @BeforeEach
    void start() throws Exception {
        server = TestHost.start("framework");
        core = TestHost.load(server);
        player = server.join("Alice");
        // Ten ticks pass before the User is looked up, so work the plug-in schedules after a join
        // has had its turn to run.
        server.tick(10);
        user = core.getUserManager().getUser(player);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    @Test
    void arrowEffectTrailsTheShotArrowAndBurstsWhereItLands() {
        CosmeticCategoryType.ARROW_EFFECTS.equip("flame-arrows", user, true);
        Arrow arrow = player.shootBow();
        server.tick(2);
        assertFalse(received(player, "particle FLAME").isEmpty(), "trail");
        // The wait is capped at 100 ticks, so an arrow that never lands ends the loop and fails
        // the location check instead of hanging the test.
        for (int i = 0; i < 100 && !arrow.isOnGround(); i++) {
            server.tick(1);
        }
        Location landed = arrow.getLocation();
        List<String> flames = received(player, "particle FLAME");
        // The last FLAME line is the burst, and it must name the landing point to two decimals,
        // for example "at 12.50 64.00 3.25"; Locale.ROOT keeps the separator a dot whatever the
        // machine's default locale is.
        String last = flames.get(flames.size() - 1);
        assertTrue(last.contains(String.format(Locale.ROOT, "at %.2f %.2f %.2f", landed.getX(), landed.getY(), landed.getZ())), last);
    }

    @Test
    void deathEffectPlaysOnDeathAndStaysWhileOtherCategoriesComeBack() {
        CosmeticCategoryType.DEATH_EFFECTS.equip("flame-death", user, true);
        CosmeticCategoryType.BALLOONS.equip("pig", user, true);
        user.setLoaded(true); // the saved data loader is one of the hidden-string jobs
        player.die();
        assertFalse(received(player, "particle FLAME").isEmpty());
        // Death keeps the death effect equipped but takes the balloon off, and the two ticks after
        // respawn give the plug-in time to put the balloon back.
        assertTrue(user.getCosmetic(CosmeticCategoryType.DEATH_EFFECTS).isEquipped());
        assertFalse(user.getCosmetic(CosmeticCategoryType.BALLOONS).isEquipped());
        player.respawn();
        server.tick(2);
        assertTrue(user.getCosmetic(CosmeticCategoryType.BALLOONS).isEquipped());
    }

    @Test
    void balloonFloatsLeashedAboveThePlayerAndFollows() {
        CosmeticCategoryType.BALLOONS.equip("disco", user, true);
        server.tick(6);
        BalloonCosmetic balloon = (BalloonCosmetic) user.getCosmetic(CosmeticCategoryType.BALLOONS);
        // The balloon's main entity must sit two blocks above the player's feet, within 0.01.
        assertEquals(player.getLocation().getY() + 2, balloon.getMainEntity().getLastLocation().getY(), 0.01);
        // Every packet on Alice's connection is searched for an AttachEntity whose entity is the
        // leash entity and whose "holder" field is her id; the id is boxed because packet.get
        // returns an Object.
        assertTrue(((NmsPlayerView) player).getConnection().getPackets().stream().anyMatch(packet -> packet.getName().equals("AttachEntity")
                && packet.getEntityId() == balloon.getLeashEntity().getEntity().getEntityId()
                && Integer.valueOf(player.getEntityId()).equals(packet.get("holder"))), "leashed to the player");
        player.move(player.getLocation().add(5, 0, 0));
        server.tick(2);
        // After a five-block step on x, two ticks must bring the balloon within one block of her
        // new x.
        assertEquals(player.getLocation().getX(), balloon.getMainEntity().getLastLocation().getX(), 1.0);
    }

    @Test
    void equippingASecondCosmeticOfACategoryReplacesTheFirst() {
        CosmeticCategoryType.BALLOONS.equip("disco", user, true);
        AbstractCosmetic first = user.getCosmetic(CosmeticCategoryType.BALLOONS);
        CosmeticCategoryType.BALLOONS.equip("pig", user, true);
        AbstractCosmetic second = user.getCosmetic(CosmeticCategoryType.BALLOONS);
        // The first instance is kept, so this proves the old object was taken off, not only that
        // the category now holds something else.
        assertFalse(first.isEquipped());
        assertTrue(second.isEquipped());
        assertEquals("pig", second.getCosmeticType().getVariableName());
    }

    @Test
    void unequipFiresTheEventOnlyWhenChecked() {
        List<PlayerUnequipCosmeticEvent> events = new ArrayList<>();
        // The anonymous listener is registered under core and records each
        // PlayerUnequipCosmeticEvent it receives.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onUnequip(PlayerUnequipCosmeticEvent event) {
                events.add(event);
            }
        }, core);
        CosmeticCategoryType.DEATH_EFFECTS.equip("flame-death", user, true);
        user.unequipCosmetic(CosmeticCategoryType.DEATH_EFFECTS, false);
        assertTrue(events.isEmpty());
        // getCosmetic still returns the cosmetic after an unequip, which is why it can be equipped
        // again directly here before the checked unequip.
        user.getCosmetic(CosmeticCategoryType.DEATH_EFFECTS).equip(true);
        user.unequipCosmetic(CosmeticCategoryType.DEATH_EFFECTS, true);
        assertEquals(1, events.size());
        assertSame(player, events.get(0).getPlayer());
        assertEquals("flame-death", events.get(0).getCosmeticType().getVariableName());
    }
}
