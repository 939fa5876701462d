package sv.file14.procosmetics.treasure;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.user.User;

/**
 * Right clicks on stations: the centre block of a free station opens the treasure menu, a chest of the user's
 * opening opens it.
 */
public class TreasureListener implements Listener {

    private final Core core;

    public TreasureListener(final Core core) {
        this.core = core;
    }

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        final TreasureChestStation station = this.core.getTreasureManager().getStation(event.getClickedBlock());
        final User user = this.core.getUserManager().getUser(event.getPlayer());
        if (station == null || user == null)
            return;

        event.setCancelled(true);
        if (station.getUser() == user)
            station.openChest(user, event.getClickedBlock());
        else if (station.getUser() != null)
            event.getPlayer().sendMessage(ChatColor.RED + "This treasure chest station is in use.");
        else
            new TreasureMenu(this.core, station, user).open(1);
    }

    /**
     * A player who leaves while opening a treasure frees the station.
     */
    // Before the user is dropped on quit, so the station is freed.
    @EventHandler(priority = EventPriority.LOWEST)
    public void onQuit(final PlayerQuitEvent event) {
        final User user = this.core.getUserManager().getUser(event.getPlayer());
        if (user != null && user.getTreasureChestStation() != null)
            user.getTreasureChestStation().restore();
    }
}
