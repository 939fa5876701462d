/*
 * When CMI vanishes a player, all of that player's cosmetics are unequipped, and
 * CMIUnVanishListener does the matching re-equip on unvanish. Offline players and users that are
 * absent or not loaded are ignored.
 */
package sv.file14.procosmetics;

import com.Zrips.CMI.events.CMIPlayerVanishEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class CMIVanishListener implements Listener {
    private final Core core;

    static {
        if (CMIVanishListener.getVanishIndices() == null) {
            CMIVanishListener.setVanishIndices(new int[3]);
        }
    }

    public CMIVanishListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled=true)
    public void onCMIPlayerVanish(CMIPlayerVanishEvent event) {
        Player player = event.getPlayer();
        // These early returns mean unequipping is never attempted for a player who has left, or
        // whose User does not exist or has not finished loading.
        if (!player.isOnline()) {
            return;
        }
        User user = this.core.getUserManager().getUser(player);
        if (user == null || !user.isLoaded()) {
            return;
        }
        user.unequipCosmetics(true);
    }

    private static int[] vanishIndices;

    public static void setVanishIndices(int[] vanishIndices) {
        CMIVanishListener.vanishIndices = vanishIndices;
    }

    public static int[] getVanishIndices() {
        return CMIVanishListener.vanishIndices;
    }
}
