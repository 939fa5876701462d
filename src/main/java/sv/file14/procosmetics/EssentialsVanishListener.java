/*
 * A single listener handles Essentials vanish toggles. A change to vanished unequips the player's
 * cosmetics, and a change to visible re-equips the last ones. The affected player comes from the
 * Essentials user wrapper and may be null, so it is checked together with its online state.
 */
package sv.file14.procosmetics;

import net.ess3.api.events.VanishStatusChangeEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class EssentialsVanishListener implements Listener {
    private final Core core;

    static {
        if (EssentialsVanishListener.getCores() == null) {
            EssentialsVanishListener.setCores(new Core[5]);
        }
    }

    public EssentialsVanishListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled=true)
    public void onVanishStatusChange(VanishStatusChangeEvent event) {
        Core[] cores = EssentialsVanishListener.getCores();
        Player player = event.getAffected().getBase().getPlayer();
        if (player == null || !player.isOnline()) {
            return;
        }
        User user = this.core.getUserManager().getUser(player);
        if (user == null || !user.isLoaded()) {
            return;
        }
        if (event.getValue()) {
            user.unequipCosmetics(true);
            // This early return depends on the static cores array being non-null, which the static
            // block sets up. If it were null, the vanish path would fall through to the re-equip
            // below.
            if (cores != null) return;
        }
        user.equipLastCosmetics(true);
    }

    private static Core[] cores;

    public static void setCores(Core[] cores) {
        EssentialsVanishListener.cores = cores;
    }

    public static Core[] getCores() {
        return EssentialsVanishListener.cores;
    }
}
