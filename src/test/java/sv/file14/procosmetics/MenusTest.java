/*
 * Tests the 3D menus through a player's own actions. The hotbar chest opens the main menu, and
 * turning to look at an arc slot and left-clicking presses that slot's button. Each press replaces
 * the user's current Abstract3DMenu. The tests follow that object through categories, pages, back
 * and next, closing by distance with a reopening delay, quitting, death and respawn, and the chest
 * menu that the API opens. What the player sees is read from the spawn and equipment packets in
 * the packet view and from the particles received.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ParticleLook;
import standin.StandinPlayer;
import standin.StandinServer;
import standin.nms.NmsPackets;
import standin.nms.NmsPlayerView;
import sv.file14.procosmetics.api.API;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * The menu item, the 3D menus and their clicks, and the API's menu calls.
 */
class MenusTest {

    private StandinServer server;
    private Core core;
    private StandinPlayer alice;
    private User user;

    @BeforeEach
    void start() throws Exception {
        server = TestHost.start("menus");
        core = TestHost.load(server);
        alice = server.join("Alice");
        server.tick(10);
        user = core.getUserManager().getUser(alice);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    /** Turns the player to look at a slot of the open 3D menu and clicks. */
    private void click(int slot) {
        Location target = ((MenuSlot) user.getAbstract3DMenu().getSlots().get(slot)).getHolder().getLocation();
        Location location = alice.getLocation();
        // The direction is taken from the eye position so the look ray passes through the holder.
        // Teleporting to the same spot with that direction only turns the player.
        location.setDirection(target.toVector().subtract(alice.getEyeLocation().toVector()));
        alice.teleport(location);
        alice.leftClick();
    }

    private void openWithMenuItem() {
        alice.selectSlot(8);
        alice.rightClick();
    }

    private long heads(Material material) {
        return NmsPlayerView.packetsOf(alice).stream().filter(p -> p instanceof NmsPackets.Equipment e
                && String.valueOf(e.getSlot("HEAD")).startsWith(material.name())).count();
    }

    @Test
    void theJoinItemOpensTheMainMenuAndClicksOpenACategoryAndEquipAndUnequip() {
        assertEquals(Material.CHEST, alice.getInventory().getItem(8).getType(), "menu item given on join");
        openWithMenuItem();
        Abstract3DMenu main = user.getAbstract3DMenu();
        assertTrue(main instanceof CategoryMenu);
        assertEquals(CosmeticCategoryType.values().length, main.getButtons().size());
        // Seven spawned holders: five button slots plus back and next.
        assertEquals(7, NmsPlayerView.packetsOf(alice).stream().filter(p -> p.getName().startsWith("SpawnEntity")).count(),
                "five buttons, back and next");

        click(0);
        Abstract3DMenu arrows = user.getAbstract3DMenu();
        assertTrue(arrows instanceof ArrowEffectsCategory, String.valueOf(arrows));
        // The very same slot list, so entering a category reuses the arc rather than building a
        // new one.
        assertSame(main.getSlots(), arrows.getSlots(), "the arc swaps its items in place");
        AbstractCosmeticType first = CosmeticCategoryType.ARROW_EFFECTS.getTypes().get(0);

        click(0);
        assertTrue(user.getCosmetic(CosmeticCategoryType.ARROW_EFFECTS).isEquipped());
        assertSame(first, user.getCosmetic(CosmeticCategoryType.ARROW_EFFECTS).getCosmeticType());
        click(0);
        assertNull(user.getCosmetic(CosmeticCategoryType.ARROW_EFFECTS), "clicking the equipped one unequips it");
    }

    @Test
    void backOnTheFirstPageOfACategoryReturnsToTheMainMenu() {
        openWithMenuItem();
        click(1);
        assertTrue(user.getAbstract3DMenu() instanceof BalloonsCategory);
        // On every page, slots 0 to 4 hold buttons, slot 5 is back and slot 6 is next.
        click(5);
        assertTrue(user.getAbstract3DMenu() instanceof CategoryMenu, "back opens the main menu");
        click(5);
        assertNull(user.getAbstract3DMenu(), "back on the main menu's first page closes it");
    }

    @Test
    void pagesShowFiveCategoriesAndEmptyTheTrailingSlots() {
        openWithMenuItem();
        // Two presses of next reach the third page.
        click(6);
        click(6);
        Abstract3DMenu menu = user.getAbstract3DMenu();
        // 13 categories: the third page shows 3 of them, and slots 3 and 4 hold nothing.
        assertNotNull(((MenuSlot) menu.getSlots().get(2)).getButton());
        assertNull(((MenuSlot) menu.getSlots().get(3)).getButton());
        assertNull(((MenuSlot) menu.getSlots().get(4)).getButton());
        // Counts equipment packets whose head item is present but empty, which is how a holder's
        // item gets cleared.
        assertEquals(2, NmsPlayerView.packetsOf(alice).stream().filter(p -> p instanceof NmsPackets.Equipment e
                && e.getSlot("HEAD") != null && e.getSlot("HEAD").isEmpty()).count(), "the two stale items are taken off");
        // With five per page the pages hold categories 0-4, 5-9 and 10-12, so slot 2 of page three
        // is index 12, the last one.
        click(2);
        assertTrue(user.getAbstract3DMenu() instanceof CosmeticCategoryMenu);
        // Classes are compared because get3DMenu builds a new menu object each time it is called.
        assertSame(CosmeticCategoryType.values()[12].get3DMenu(core, user).getClass(), user.getAbstract3DMenu().getClass());
    }

    @Test
    void walkingAwayClosesWithCloudsAndBlocksReopeningForAWhile() {
        openWithMenuItem();
        // Moves seven blocks from where the menu opened, then ticks up to 60 times, stopping as
        // soon as the menu is gone.
        alice.teleport(alice.getLocation().add(7, 0, 0));
        for (int tick = 0; tick < 60 && user.getAbstract3DMenu() != null; tick++) {
            server.tick(1);
        }
        assertNull(user.getAbstract3DMenu());
        assertTrue(ParticleLook.summary(alice, 0).contains("CLOUD"));
        openWithMenuItem();
        assertNull(user.getAbstract3DMenu(), "no reopening for 1.5 s");
        // At 20 ticks a second, 30 ticks covers the 1.5 s delay.
        server.tick(30);
        openWithMenuItem();
        assertNotNull(user.getAbstract3DMenu());
    }

    @Test
    void quittingClosesTheOpenMenuSoTheNextSessionGetsNothingFromIt() {
        openWithMenuItem();
        // Quits with the main menu open. The rejoined player then moves 10 blocks and waits 61
        // ticks, longer than the distance check took to close a menu. No destroy packet and no
        // clouds mean the old menu's timer did not act on the new session.
        server.quit(alice);
        StandinPlayer again = server.join("Alice");
        server.tick(10);
        again.move(again.getLocation().add(10, 0, 0));
        server.tick(61);
        assertTrue(NmsPlayerView.packetsOf(again).stream().noneMatch(p -> p.getName().equals("EntityDestroy")));
        assertFalse(ParticleLook.summary(again, 0).contains("CLOUD"));
    }

    @Test
    void dyingDropsNoneOfThePluginsItemsAndRespawningGivesTheMenuItemBack() {
        CosmeticCategoryType.GADGETS.equip("confetti", user, true);
        server.tick(1);
        assertEquals(Material.FIREWORK_ROCKET, alice.getInventory().getItem(4).getType());
        alice.getInventory().setItem(0, new ItemStack(Material.BONE));
        alice.die();
        // The bone is the only item entity in the world, so neither the gadget item nor the menu
        // chest was dropped.
        assertEquals(List.of(Material.BONE), alice.getWorld().getEntities().stream()
                .filter(e -> e instanceof Item).map(e -> ((Item) e).getItemStack().getType()).toList());
        alice.respawn();
        // Respawning puts the menu chest back in slot 8.
        assertEquals(Material.CHEST, alice.getInventory().getItem(8).getType());
    }

    @Test
    void menusThatWereReplacedDoNotCloseALaterMenu() {
        Location spot = alice.getLocation();
        openWithMenuItem();
        click(0);
        click(5);
        click(5);
        server.tick(30);
        // The later menu opens 4 blocks from the spot, then the player moves to 7 blocks from it.
        // That is only 3 blocks from the later menu but 7 from where the replaced menus opened. So
        // only a leftover timer from those could close it.
        alice.teleport(spot.clone().add(4, 0, 0));
        openWithMenuItem();
        Abstract3DMenu later = user.getAbstract3DMenu();
        alice.teleport(spot.clone().add(7, 0, 0));
        // 120 ticks give any leftover distance timer ample time to fire.
        server.tick(120);
        assertSame(later, user.getAbstract3DMenu(), "the old menus' timers stopped when they were replaced");
    }

    @Test
    void theApiGivesTheItemOpensTheMainMenuAndTellsWhetherItIsOpen() {
        // The inventory is cleared first, so the chest can only be in slot 8 if the API gave it.
        alice.getInventory().clear();
        assertSame(user, API.getUser(alice));
        assertNull(API.getUser(null));
        API.giveCosmeticMenu(alice);
        API.setCoins(alice, 42);
        assertEquals(Material.CHEST, alice.getInventory().getItem(8).getType());
        assertEquals(42, API.getCoins(alice));

        assertFalse(API.hasMenuOpen(alice));
        // hasMenuOpen follows this chest menu. It turns false once the chest closes, even though a
        // 3D menu is open after the click.
        API.openMainMenu(alice);
        assertTrue(API.hasMenuOpen(alice));
        // Slot 1 of the chest holds the balloons category item. Clicking it closes the chest and
        // opens the balloons arc.
        assertEquals(CosmeticCategoryType.BALLOONS.getMenuItem().getItemStack().getType(),
                alice.getOpenInventory().getTopInventory().getItem(1).getType());
        alice.clickSlot(1, ClickType.LEFT);
        assertFalse(API.hasMenuOpen(alice), "the chest closed");
        assertTrue(user.getAbstract3DMenu() instanceof BalloonsCategory);
    }
}
