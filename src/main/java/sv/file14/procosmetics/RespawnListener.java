/*
 * Cosmetics are reset on respawn. They are removed and player setup runs again, and for a loaded
 * user the last cosmetics are re-equipped both right away and through a RespawnEquipTask scheduled
 * with runTask.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

import sv.file14.procosmetics.user.User;

public class RespawnListener implements Listener {
    final Core core;

    static {
        if (RespawnListener.getLastSetting() != null) {
            RespawnListener.setLastSetting("");
        }
    }

    public RespawnListener(Core core) {
        this.core = core;
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        User user = this.core.getUserManager().getUser(player);

        // Removal and setup happen before the user check, so they run even when no loaded User
        // exists for the player.
        this.core.getCosmeticManager().removeCosmetics(player);
        this.core.getPlayerSetup().setupPlayer(player);

        if (user == null || !user.isLoaded()) {
            return;
        }

        new RespawnEquipTask(this, player, user).runTask(this.core);
        user.equipLastCosmetics(true);
    }

    private static String lastSetting;

    public static void setLastSetting(String lastSetting) {
        RespawnListener.lastSetting = lastSetting;
    }

    public static String getLastSetting() {
        return RespawnListener.lastSetting;
    }
}
