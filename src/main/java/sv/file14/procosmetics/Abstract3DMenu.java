/*
 * Shows a paged menu of clickable items floating in an arc in front of a player, kept alive as a
 * repeating Bukkit task. open() either lays out fresh holders around the player through
 * createSlots or takes over the location and slot list of the menu already open. It then lets the
 * subclass fill buttons in populate() and puts their items on the holders in refresh(). refresh
 * shows five buttons per page, with back and next controls in slots 5 and 6, and page changes call
 * it again on the same holders. run() closes the menu once the player changes world or walks six
 * blocks away.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public abstract class Abstract3DMenu extends BukkitRunnable {

    protected final Core core;
    protected final User user;
    /**
     * MenuButton entries in the order populate added them; entry i appears on page i / 5 in slot i
     * % 5.
     */
    protected final List buttons;
    /**
     * Replaced in open by the previous menu's list object, so one list of holders is passed from
     * menu to menu until close empties it.
     */
    protected List slots;
    protected String title;
    /**
     * Player position with pitch forced to 0, taken when the slots were laid out; run measures the
     * walk-away distance from here.
     */
    protected Location location;
    private MenuSlot firstSlot, secondSlot;
    /**
     * Zero-based page index read by refresh; only previousPage, nextPage and firstPage change it.
     */
    private int page;

    public Abstract3DMenu(final Core core, final User user) {
        this.core = core;
        this.user = user;
        this.slots = new ArrayList();
        this.buttons = new ArrayList();
    }

    public abstract void populate();

    /**
     * Call order is display order; a button added after open appears only at the next refresh.
     */
    public void addButton(final MenuButton button) {
        this.buttons.add(button);
    }

    /**
     * populate must run before refresh, which reads buttons, and the old menu's task is cancelled
     * so only one run() watches this player.
     */
    public void open() {
        final Abstract3DMenu currentMenu = user.getAbstract3DMenu();
        final Core[] coreArray = Abstract3DMenu.getGuard();
        boolean reuseSlots = false;

        if (currentMenu != null) {
            final Class currentMenuClass = currentMenu.getClass();

            // Asking for the main menu while the main menu is open closes it (toggle).
            if (currentMenuClass.equals(CategoryMenu.class) && this.getClass().equals(CategoryMenu.class)) {
                currentMenu.close();
                return;
            }

            // Keeping the old location and slot list leaves the holders where they float;
            // refresh(true) then swaps their items instead of spawning new ones.
            this.location = currentMenu.getLocation();
            this.slots = currentMenu.getSlots();
            currentMenu.cancel();
            reuseSlots = true;

            if (coreArray == null)
                this.createSlots();
        } else
            this.createSlots();

        // Starts at once and repeats every 60 ticks (3 s). close() or a menu taking over cancels it.
        this.runTaskTimer(this.core, 0, 60);
        this.user.setAbstract3DMenu(this);
        this.populate();
        this.refresh(reuseSlots);
    }

    /**
     * Offsets are built around center, 0.5 ahead of the player and 0.8 above the feet, then turned
     * by the yaw and faced back at the player.
     */
    private void createSlots() {
        this.location = this.user.getPlayer().getLocation();
        this.location.setPitch(0.0F);

        final Location center = this.location.toVector().add(this.location.getDirection().multiply(0.5D))
                .toLocation(this.location.getWorld(), this.location.getYaw(), 0.0F);
        center.setY(this.location.getY() + 0.8D);

        double x = center.getX() + 2.0D;
        double yOffset = 0.0D;
        double z = center.getZ();
        final double yawRadians = -(center.getYaw() * Math.PI) / 180.0D;
        final Core[] coreArray = Abstract3DMenu.getGuard();

        // slots 0-4 hold the page buttons, slot 5 is the back button and slot 6 the next page button
        for (int i = 0; i < 7; i++) {
            // Offsets from center before rotation: slot 0 (2, 0), 1 (1.5, 1.5), 2 (0, 2.3), 3
            // (-1.5, 1.5), 4 (-2, 0), a half ring bulging toward +z; slots 5 (0.4, 1.4) and 6
            // (-0.4, 1.4) sit inside it.
            if (i == 1) {
                x -= 0.5D;
                z += 1.5D;
            } else if (i == 2) {
                x -= 1.5D;
                z += 0.8D;
            } else if (i == 3) {
                x -= 1.5D;
                z -= 0.8D;
            } else if (i == 4) {
                x -= 0.5D;
                z -= 1.5D;
            } else if (i == 5) {
                x = center.getX() + 0.4D;
                yOffset = 0.5D;
                z = center.getZ() + 1.4D;
            } else if (i == 6) {
                x -= 0.8D;
            }

            // The Y term gives 0.2 above center for slots 0-4 and 0.3 below it for 5-6; at yaw 0
            // there is no turn and the +z bulge is in front, since Minecraft yaw 0 faces +z.
            final Location slotLocation = center.clone()
                    .add(RandomUtil.rotateAroundAxisY(new Vector(x, this.location.getY() + 1.0D - yOffset, z).subtract(center.toVector()), yawRadians));
            // Aims each holder back at the stored player position so it faces them.
            slotLocation.setDirection(this.location.toVector().subtract(slotLocation.toVector()).normalize());
            this.slots.add(new MenuSlot(new LocationHolder(slotLocation)));

            if (coreArray == null) {
                break;
            }
        }
    }

    /**
     * reuseSlots true means the holders already exist and only their items change. False spawns
     * them.
     */
    private void refresh(final boolean reuseSlots) {
        final Core[] coreArray = Abstract3DMenu.getGuard();
        // Nothing to show before any slots exist.
        if (slots.isEmpty()) {
            return;
        }

        final Player player = this.user.getPlayer();
        final Location menuLocation = this.location;
        final Vector center = menuLocation.toVector().add(menuLocation.getDirection().multiply(0.5D));

        final Location centerLocation = center.toLocation(menuLocation.getWorld(), menuLocation.getYaw(), 0);

        centerLocation.setY(menuLocation.getY() + 0.8D);
        final int size = this.buttons.size();

        for (int slotIndex = 0; slotIndex < 5; slotIndex++) {
            if (coreArray == null)
                break;

            // Page p shows buttons 5p to 5p+4. On a short last page the trailing slots are emptied.
            final int buttonIndex = page * 5 + slotIndex;
            final MenuSlot slot = (MenuSlot) this.slots.get(slotIndex);

            if (buttonIndex >= size) {
                slot.setButton(null);
                if (reuseSlots)
                    slot.getHolder().setItem(null);
                else
                    slot.getHolder().spawn(player, null, false);
                continue;
            }

            final MenuButton button = (MenuButton) this.buttons.get(buttonIndex);
            slot.setButton(button);
            final ItemStack item = button.getItemStack();

            if (reuseSlots) {
                slot.getHolder().setItem(item);
                if (coreArray == null)
                    slot.getHolder().spawn(player, item, false);
            } else
                slot.getHolder().spawn(player, item, false);
        }

        final MenuSlot backSlot = (MenuSlot) this.slots.get(5);

        // On pages after the first this steps back one page; on page 0 of the main menu it closes;
        // on page 0 of any other menu it opens a new CategoryMenu, which takes over these slots.
        backSlot.setButton(new MenuButton(click -> {
            final Core[] clickGuard = Abstract3DMenu.getGuard();

            if (this.page != 0) {
                this.previousPage();
                if (clickGuard != null)
                    return;
            }

            if (this.getClass().equals(CategoryMenu.class)) {
                this.close();
                if (clickGuard != null)
                    return;
            }

            new CategoryMenu(this.core, this.user).open();
        }));

        // Back and next items are spawned only on first display; later refreshes keep them and
        // change only the click action.
        if (!reuseSlots) {
            backSlot.getHolder().spawn(player, IdCache.BACK.getItemStack(), true);
        }

        final MenuSlot nextSlot = (MenuSlot) this.slots.get(6);
        // With 12 buttons, pages 0 and 1 pass (12 > 5, 12 > 10) and get a next-page action; page 2
        // fails (12 > 15 is false), so this slot wraps to page 0.
        if (size > (this.page + 1) * 5) {
            nextSlot.setButton(new MenuButton(click -> this.nextPage()));
            if (reuseSlots) {
                return;
            }
            nextSlot.getHolder().spawn(player, IdCache.NEXT_PAGE.getItemStack(), true);
            if (coreArray != null) {
                return;
            }
        }
        nextSlot.setButton(new MenuButton(click -> this.firstPage()));
    }

    /**
     * Removes every holder shown to the player, then empties the shared list so no later menu
     * reuses removed holders.
     */
    private void clearSlots() {
        final Player player = this.user.getPlayer();
        final Core[] coreArray = Abstract3DMenu.getGuard();
        final Iterator iterator = this.slots.iterator();

        while (iterator.hasNext()) {
            ((MenuSlot) iterator.next()).getHolder().remove(player);

            if (coreArray == null)
                return;
        }
        this.slots.clear();
    }

    private void previousPage() {
        this.page--;
        this.refresh(true);
    }

    private void nextPage() {
        this.page++;
        this.refresh(true);
    }

    private void firstPage() {
        this.page = 0;
        this.refresh(true);
    }

    /**
     * Puffs a cloud at each holder, removes them, detaches from the user and stops the repeating
     * task; setCanOpen(false) is set here and MenuCloseTask is scheduled 30 ticks (1.5 s) later.
     */
    public void close() {
        final Core[] coreArray = Abstract3DMenu.getGuard();

        for (final MenuSlot slot : (List<MenuSlot>) this.slots) {
            final LocationHolder holder = slot.getHolder();
            if (coreArray == null)
                return;

            if (holder != null)
                Particles.display(ParticleType.CLOUD, slot.getHolder().getLocation());

            if (coreArray == null) {
                break;
            }
        }
        this.clearSlots();
        this.user.setCanOpen(false);
        this.user.setAbstract3DMenu(null);
        this.cancel();
        new MenuCloseTask(this).runTaskLater(this.core, 30L);
    }

    @Override
    public void run() {

        if (user == null)
            return;

        final Player player = this.user.getPlayer();
        // Skips the check while the player is gone or offline, or before a location exists.
        if (player != null && player.isOnline() && this.location != null)
            ;
        else {
            return;
        }

        if (this.location.getWorld() != player.getWorld() || player.getLocation().distance(this.location) >= 6.0D) {
            this.close();
        }
    }

    public Location getLocation() {
        return this.location;
    }

    public List getButtons() {
        return this.buttons;
    }

    public List getSlots() {
        return this.slots;
    }

    public static void setGuard(Core[] paramGuard) {
        Abstract3DMenu.guard = paramGuard;
    }

    public static Core[] getGuard() {
        return Abstract3DMenu.guard;
    }

    /**
     * Given a non-null array by the static block below before any menu code runs.
     */
    private static Core[] guard = null;

    static {
        if (Abstract3DMenu.getGuard() == null)
            Abstract3DMenu.setGuard(new Core[5]);
    }

}
