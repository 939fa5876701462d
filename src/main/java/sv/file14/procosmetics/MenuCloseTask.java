package sv.file14.procosmetics;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs after a 3D menu closed and lifts the reopen block that close() set.
 */
public class MenuCloseTask extends BukkitRunnable {

    private final Abstract3DMenu menu;

    public MenuCloseTask(final Abstract3DMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        this.menu.user.setCanOpen(true);
    }
}
