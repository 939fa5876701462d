package sv.file14.procosmetics;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.user.User;

/**
 * Clicks on menus: a floating item of the open 3D menu the player looks at, a right click with the menu item in hand,
 * and the slots of a menu inventory.
 */
public class MenuListener implements Listener {

    // A floating item is hit when the line of sight passes within this distance of it.
    private static final double HIT_RADIUS = 0.5D;

    private final Core core;

    public MenuListener(final Core core) {
        this.core = core;
    }

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        if (event.getAction() == Action.PHYSICAL)
            return;

        final Player player = event.getPlayer();
        final User user = this.core.getUserManager().getUser(player);
        if (user == null)
            return;

        final Abstract3DMenu menu = user.getAbstract3DMenu();
        final MenuSlot slot = menu == null ? null : getLookedAtSlot(player, menu);

        if (slot != null) {
            event.setCancelled(true);
            slot.getButton().click(user);
        } else if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
                && this.core.getMenuManager().isMenuItem(event.getItem())) {
            event.setCancelled(true);
            this.core.getMenuManager().open3DMenu(user);
        }
    }

    /**
     * The slot with a button nearest to the player's line of sight, or null when the player looks at none.
     */
    static MenuSlot getLookedAtSlot(final Player player, final Abstract3DMenu menu) {
        final Location eye = player.getEyeLocation();
        final Vector direction = eye.getDirection();
        MenuSlot lookedAt = null;
        double nearest = HIT_RADIUS;

        for (final MenuSlot slot : (List<MenuSlot>) menu.getSlots()) {
            final Location location = slot.getHolder().getLocation();
            if (slot.getButton() == null || location.getWorld() != eye.getWorld())
                continue;

            final Vector toSlot = location.toVector().subtract(eye.toVector());
            final double along = toSlot.dot(direction);
            final double off = toSlot.subtract(direction.clone().multiply(along)).length();

            if (along > 0.0D && off < nearest) {
                nearest = off;
                lookedAt = slot;
            }
        }
        return lookedAt;
    }

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent event) {
        if (!(event.getInventory().getHolder() instanceof MenuInventory))
            return;

        event.setCancelled(true);
        if (event.getRawSlot() < event.getInventory().getSize())
            ((MenuInventory) event.getInventory().getHolder()).click(event.getRawSlot());
    }

    @EventHandler
    public void onInventoryClose(final InventoryCloseEvent event) {
        if (!(event.getInventory().getHolder() instanceof MenuInventory))
            return;

        final MenuInventory menuInventory = (MenuInventory) event.getInventory().getHolder();
        if (menuInventory.getUser().getMenuInventory() == menuInventory)
            menuInventory.getUser().setMenuInventory(null);
    }
}
