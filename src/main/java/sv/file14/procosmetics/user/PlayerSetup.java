package sv.file14.procosmetics.user;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;

/**
 * Sets a registered player up: 8 ticks after joining, and for players already online when the plug-in starts.
 */
public class PlayerSetup {

    private final Core core;

    public PlayerSetup(Core core) {
        this.core = core;
    }

    public void setupPlayer(Player player) {
        core.getMenuManager().giveMenuItem(player);
    }

    public void handlePlayer(Player player) {
        setupPlayer(player);
    }
}
