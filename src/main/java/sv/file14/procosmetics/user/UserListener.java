package sv.file14.procosmetics.user;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import sv.file14.procosmetics.Core;

/**
 * Registers a joining player's user, keeps the plug-in's items out of a dying player's drops and unequips the
 * cosmetics as User.unequipOnDeath says (respawning equips them again), and closes a quitting player's 3D menu,
 * unequips the cosmetics and drops the user.
 */
public class UserListener implements Listener {

    private final Core core;

    public UserListener(Core core) {
        this.core = core;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        core.getUserManager().registerPlayer(event.getPlayer());
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        event.getDrops().removeIf(item -> core.getMenuManager().isMenuItem(item) || core.getCosmeticManager().isCosmeticItem(item));
        User user = core.getUserManager().getUser(event.getEntity());
        if (user != null) {
            user.unequipOnDeath(false);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        User user = core.getUserManager().getUser(event.getPlayer());
        if (user != null) {
            if (user.getAbstract3DMenu() != null) {
                user.getAbstract3DMenu().close();
            }
            user.unequipCosmetics(false);
            core.getUserManager().unregisterPlayer(event.getPlayer());
        }
    }
}
