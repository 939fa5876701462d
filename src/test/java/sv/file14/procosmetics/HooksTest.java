/*
 * Starts the server with five other plug-ins reported as present, then checks how vanishing and
 * placeholders act on one player. Vanishing through each of three plug-ins must take the balloon
 * off while the user keeps it, and showing again must equip it. Placeholder text must render
 * defaults until the user is marked loaded, and real values after that. The command test expects a
 * logged failure that leaves the plug-in enabled.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.OtherPlugins;
import standin.StandinPlayer;
import standin.StandinServer;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

/**
 * The vanish listeners, the placeholders of both placeholder plug-ins and fall protection; the user is marked
 * loaded by the test where a rule needs it (the data load itself fails on its hidden strings).
 */
class HooksTest {

    private StandinServer server;
    private Core core;
    private StandinPlayer alice;
    private User user;

    @BeforeEach
    void start() throws Exception {
        // The property only matters while the server starts. It is cleared in finally so that a
        // failed start cannot leak it into later tests in the same JVM.
        System.setProperty("standin.plugins", "PlaceholderAPI,MVdWPlaceholderAPI,Essentials,SuperVanish,CMI");
        try {
            server = TestHost.start("hooks");
        } finally {
            System.clearProperty("standin.plugins");
        }
        core = TestHost.load(server);
        alice = server.join("Alice");
        server.tick(10);
        user = core.getUserManager().getUser(alice);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    @Test
    void vanishingTakesALoadedUsersCosmeticsOffAndShowingPutsThemBack() {
        CosmeticCategoryType.BALLOONS.equip("pig", user, true);
        AbstractCosmetic balloon = user.getCosmetic(CosmeticCategoryType.BALLOONS);
        OtherPlugins.vanish(alice, "Essentials", true);
        // The user has not been marked loaded yet, so the vanish is ignored.
        assertTrue(balloon.isEquipped(), "a user whose data is not loaded is left alone");

        user.setLoaded(true);
        for (String plugin : new String[]{"Essentials", "SuperVanish", "CMI"}) {
            OtherPlugins.vanish(alice, plugin, true);
            assertFalse(balloon.isEquipped(), plugin);
            assertTrue(user.hasCosmetic(CosmeticCategoryType.BALLOONS), plugin);
            alice.teleport(alice.getLocation().add(200, 0, 0));
            OtherPlugins.vanish(alice, plugin, false);
            // The cosmetic is fetched again instead of reusing the old reference, since showing
            // may equip a new object after the 200-block move.
            assertTrue(user.getCosmetic(CosmeticCategoryType.BALLOONS).isEquipped(), plugin);
        }
        assertFalse(server.getLog().stream().anyMatch(line -> line.startsWith("SEVERE")), String.join("\n", server.getLog()));
    }

    @Test
    void placeholdersOfBothPluginsParse() {
        String text = "%procosmetics_coins% {procosmetics_coins} %procosmetics_equipped_balloon% "
                + "{procosmetics_treasures_common} %procosmetics_cosmetics_activated%";
        // For an unloaded user, both coin forms render as "-", the missing balloon as "None" and
        // the key count as 0.
        assertEquals("- - None 0 Activated", OtherPlugins.placeholders(alice, text));

        user.setLoaded(true);
        user.setCoins(42);
        CosmeticCategoryType.BALLOONS.equip("pig", user, true);
        // get() throws if no loaded treasure is named common.
        Treasure common = core.getTreasureManager().getTreasures().stream().filter(t -> t.getName().equals("common")).findFirst().get();
        user.setTreasureKeys(common, 3);
        String name = user.getCosmetic(CosmeticCategoryType.BALLOONS).getCosmeticType().getName();
        assertEquals("42 42 " + name + " 3 Activated", OtherPlugins.placeholders(alice, text));
        // The plug-in's own manager takes the short %coins% form and needs no prefix.
        assertEquals("Coins: 42", core.getPlaceholderManager().replacePlaceholders(user, "Coins: %coins%"));
    }

    @Test
    void theCommandDispatchesItsSubCommandWhichFailsAloneOnItsHiddenStrings() {
        server.dispatchCommand(alice, "pc");
        assertEquals("Usage: /pc <unequipall>", alice.getMessages().get(alice.getMessages().size() - 1));
        // Through the "cosmetics" label the sub-command must end in the server's
        // unhandled-exception line, and the plug-in must still be enabled afterwards.
        server.dispatchCommand(alice, "cosmetics unequipall");
        assertTrue(server.getLog().stream().anyMatch(line -> line.startsWith("SEVERE Unhandled exception executing command 'cosmetics unequipall'")),
                String.join("\n", server.getLog()));
        assertTrue(core.isEnabled());
    }
}
