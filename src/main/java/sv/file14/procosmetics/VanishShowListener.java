/*
 * A player's last cosmetics are re-equipped when the vanish API fires PlayerShowEvent, as the
 * counterpart to VanishHideListener.
 */
package sv.file14.procosmetics;

import de.myzelyam.api.vanish.PlayerShowEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class VanishShowListener implements Listener {
    private final Core core;

    static {
        if (VanishShowListener.getIndices() == null) {
            VanishShowListener.setIndices(new int[4]);
        }
    }

    public VanishShowListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled=true)
    public void onPlayerShow(PlayerShowEvent event) {
        Player player = event.getPlayer();
        // Unlike the hide listener, this one checks the player for null before the online test.
        if (player == null || !player.isOnline()) {
            return;
        }
        User user = this.core.getUserManager().getUser(player);
        if (user == null || !user.isLoaded()) {
            return;
        }
        // This call is only reached for an online player whose User exists and has finished
        // loading.
        user.equipLastCosmetics(true);
    }

    private static int[] indices;

    public static void setIndices(int[] indices) {
        VanishShowListener.indices = indices;
    }

    public static int[] getIndices() {
        return VanishShowListener.indices;
    }
}
