package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

import sv.file14.procosmetics.user.User;

/**
 * Cancels the fall damage of a user while FallDamageProtectionTask protects them (after a gadget, morph or mount
 * threw them up).
 */
public class FallDamageListener implements Listener {

    private final Core core;

    public FallDamageListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL || !(event.getEntity() instanceof Player)) {
            return;
        }
        User user = core.getUserManager().getUser((Player) event.getEntity());
        if (user != null && user.hasFallDamageProtection()) {
            event.setCancelled(true);
        }
    }
}
