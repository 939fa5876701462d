/*
 * When a player is hidden through the vanish API's PlayerHideEvent, their cosmetics are
 * unequipped. VanishShowListener restores them on PlayerShowEvent.
 */
package sv.file14.procosmetics;

import de.myzelyam.api.vanish.PlayerHideEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class VanishHideListener implements Listener {
    private final Core core;

    public VanishHideListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled=true)
    public void onPlayerHide(PlayerHideEvent event) {
        Player player = event.getPlayer();
        // Offline players, and users that are missing or not loaded, are skipped.
        if (!player.isOnline()) {
            return;
        }
        User user = this.core.getUserManager().getUser(player);
        if (user == null || !user.isLoaded()) {
            return;
        }
        user.unequipCosmetics(true);
    }
}
