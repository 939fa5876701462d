/*
 * Tests treasure chests through the station and its menus. Right-clicking the station block opens
 * a chest inventory. The common treasure's slot then shows a buy menu or starts an opening. An
 * opening animates until the owner is told to open 4 chests, and right-clicking those blocks draws
 * rewards. The test instance registers itself as a listener on the plug-in, so purchase and open
 * events are recorded in the order they fire.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;
import standin.StandinServer;
import sv.file14.procosmetics.api.API;
import sv.file14.procosmetics.api.events.PlayerOpenTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerPurchaseTreasureEvent;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureChestStation;
import sv.file14.procosmetics.user.User;

/**
 * Buying treasure keys with coins, opening a treasure at the station, and the reward draw; coins are set and the
 * treasure events heard through the API, as another plug-in would.
 */
class TreasureTest implements Listener {

    private StandinServer server;
    private Core core;
    private StandinPlayer alice;
    private User user;
    private Treasure common;
    private TreasureChestStation station;
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        server = TestHost.start("treasure");
        core = TestHost.load(server);
        // Registered under the plug-in so the two handlers below are called when it fires the
        // treasure events.
        server.getPluginManager().registerEvents(this, core);
        alice = server.join("Alice");
        server.tick(10);
        user = core.getUserManager().getUser(alice);
        common = core.getTreasureManager().getTreasures().get(0);
        station = core.getTreasureManager().getStations().get(0);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    @EventHandler
    public void onPurchase(PlayerPurchaseTreasureEvent event) {
        events.add("purchase " + event.getPlayer().getName() + " " + event.getTreasure().getName());
    }

    @EventHandler
    public void onOpen(PlayerOpenTreasureEvent event) {
        events.add("open " + event.getPlayer().getName() + " " + event.getTreasure().getName());
    }

    /**
     * Checks every chat message so far, so tests clear the messages before counting anew.
     */
    private boolean said(String part) {
        return alice.getMessages().stream().anyMatch(message -> message.contains(part));
    }

    /** Right clicks the station and clicks the common treasure in its menu. */
    private void chooseCommon() {
        alice.rightClick(station.getLocation().getBlock());
        assertEquals("Treasure Chests", alice.getOpenInventory().getTitle());
        alice.clickSlot(common.getItemBuilder().getSlot(), ClickType.LEFT);
    }

    @Test
    void aPlayerWithEnoughCoinsBuysAKey() {
        API.setCoins(alice, 600);
        chooseCommon();
        // Slot 11 of the buy menu buys one key: 600 coins less the 500 price leaves 100.
        alice.clickSlot(11, ClickType.LEFT);
        assertEquals(100, API.getCoins(alice));
        assertEquals(1, user.getTreasureKeys(common));
        assertEquals(List.of("purchase Alice common"), events);
    }

    @Test
    void tooFewCoinsAreRefused() {
        // 499 is one coin short of the 500 price, so coins, keys and events stay as they were.
        API.setCoins(alice, 499);
        chooseCommon();
        alice.clickSlot(11, ClickType.LEFT);
        assertEquals(499, API.getCoins(alice));
        assertEquals(0, user.getTreasureKeys(common));
        assertTrue(said("You need 500 coins"));
        assertTrue(events.isEmpty());
    }

    @Test
    void aKeyOpensTheTreasureItsChestsGiveRewardsAndTheStationIsRestored() throws Exception {
        // The private field is set by reflection so that one test runs a full opening once for
        // each animation type.
        for (AnimationType animation : AnimationType.values()) {
            Field field = Treasure.class.getDeclaredField("animationType");
            field.setAccessible(true);
            field.set(common, animation);
            user.giveTreasureKeys(common, 1);
            // Cleared so that "Open 4 chests" and the four "You found" lines count for this round
            // only.
            alice.getMessages().clear();
            chooseCommon();
            assertSame(station, user.getTreasureChestStation(), animation.name());
            assertEquals(0, user.getTreasureKeys(common));
            // The station block is glowstone while the opening runs.
            assertEquals(Material.GLOWSTONE, station.getLocation().getBlock().getType());
            // Ticks up to 400 times, stopping as soon as the animation has said to open the
            // chests.
            for (int tick = 0; tick < 400 && !said("Open 4 chests"); tick++) {
                server.tick(1);
            }
            assertTrue(said("Open 4 chests"), animation.name());
            // The first four station locations are where the chests to open stand.
            for (Location chest : station.getLocations().subList(0, 4)) {
                Block block = chest.getBlock();
                assertNotEquals(Material.AIR, block.getType(), animation.name());
                alice.rightClick(block);
            }
            assertEquals(4, alice.getMessages().stream().filter(message -> message.contains("You found")).count(), animation.name());
            // 60 ticks after the last chest the opening is over. The station is freed, the first
            // chest spot is air and the block is no longer glowstone.
            server.tick(60);
            assertNull(user.getTreasureChestStation());
            assertEquals(Material.AIR, station.getLocations().get(0).getBlock().getType());
            assertNotEquals(Material.GLOWSTONE, station.getLocation().getBlock().getType());
        }
        assertTrue(events.contains("open Alice common"));
    }

    @Test
    void quittingWhileOpeningFreesTheStation() {
        user.giveTreasureKeys(common, 1);
        chooseCommon();
        // Quitting must free the station at once, with no ticks in between.
        assertSame(user, station.getUser());
        server.quit(alice);
        assertNull(station.getUser());
        assertNotEquals(Material.GLOWSTONE, station.getLocation().getBlock().getType());
    }

    @Test
    void withoutAKeyTheOpeningIsRefused() {
        chooseCommon();
        assertTrue(said("You have no key"));
        assertEquals("Buy a common key", alice.getOpenInventory().getTitle());
        alice.getMessages().clear();
        // Calling open directly also refuses without a key, and leaves the user and the station
        // unlinked.
        station.open(user, common);
        assertTrue(said("You have no key"));
        assertNull(user.getTreasureChestStation());
        assertNull(station.getUser());
    }

    @Test
    void theDrawFollowsTheWeightsAndAKindWithNothingFindableGivesMoney() {
        // The list is the treasure's own, so clearing it and adding PET makes PET the only kind
        // drawn.
        List<Object> pool = common.getResultTypes();
        pool.clear();
        pool.add(RewardChanceType.PET);
        common.getPets().clear();
        user.giveTreasureKeys(common, 1);
        station.open(user, common);
        // PET is drawn, but with no pets to find the draw falls back to MONEY.
        assertEquals(RewardChanceType.MONEY, station.drawRewardType(), "no findable pet");

        pool.set(0, RewardChanceType.CUSTOM);
        Treasure mythical = core.getTreasureManager().getTreasures().get(1);
        assertEquals("§bA Diamond", ((CosmeticDefinition) mythical.getCustomRewards().get(0)).getName(), "colour codes translated");
        common.getCustomRewards().clear();
        // The weights are 0 for "never" and 3 for "gem". Gem holds all the weight, so all four
        // chests must give it.
        common.getCustomRewards().add(new CosmeticDefinition("never", new ItemBuilder(Material.STONE), 0, null, "", List.of()));
        common.getCustomRewards().add(new CosmeticDefinition("gem", new ItemBuilder(Material.DIAMOND), 3, null, "gem!", List.of()));
        for (int tick = 0; tick < 400 && !said("Open 4 chests"); tick++) {
            server.tick(1);
        }
        for (Location chest : station.getLocations().subList(0, 4)) {
            alice.rightClick(chest.getBlock());
        }
        assertEquals(4, alice.getMessages().stream().filter(message -> message.contains("You found gem")).count());
        assertFalse(said("never"), "a reward of weight 0 is never drawn");
    }
}
