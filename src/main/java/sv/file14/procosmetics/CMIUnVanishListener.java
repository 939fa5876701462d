/*
 * When CMI reports that a player is no longer vanished, the player's last cosmetics are equipped
 * again, skipping offline players and users that are missing or not yet loaded.
 */
package sv.file14.procosmetics;

import com.Zrips.CMI.events.CMIPlayerUnVanishEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class CMIUnVanishListener implements Listener {
    private final Core core;

    public CMIUnVanishListener(Core core) {
        this.core = core;
    }

    /**
     * With ignoreCancelled set, the handler is skipped when another listener has already cancelled
     * the event.
     */
    @EventHandler(ignoreCancelled=true)
    public void onCMIPlayerUnVanish(CMIPlayerUnVanishEvent event) {
        Player player = event.getPlayer();
        if (!player.isOnline()) {
            return;
        }
        User user = this.core.getUserManager().getUser(player);
        if (user == null || !user.isLoaded()) {
            return;
        }
        user.equipLastCosmetics(true);
    }
}
