package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.procosmetics.user.User;

/**
 * Equips a respawned player's last cosmetics again one tick after the respawn, when the player stands at the
 * respawn point.
 */
public class RespawnEquipTask extends BukkitRunnable {

    private final Player player;
    private final User user;

    public RespawnEquipTask(RespawnListener listener, Player player, User user) {
        this.player = player;
        this.user = user;
    }

    @Override
    public void run() {
        if (player.isOnline() && user.isLoaded()) {
            user.equipLastCosmetics(true);
        }
    }
}
