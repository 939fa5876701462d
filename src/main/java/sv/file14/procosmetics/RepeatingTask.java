/*
 * Wraps one Bukkit repeating task per instance: each run method cancels any timer this instance
 * holds before storing the new one, so rescheduling never leaves two timers calling the same
 * run(). Every method locks on the instance, so sync and async callers see a consistent task
 * field.
 */
package sv.file14.procosmetics;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

/**
 * A task like BukkitRunnable that may be scheduled again after cancel(): cosmetics re-arm their timers.
 */
public abstract class RepeatingTask implements Runnable {

    /**
     * Null whenever no timer is scheduled through this instance; isRunning reads only this field.
     */
    private BukkitTask task;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        cancel();
        return task = plugin.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        cancel();
        return task = plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
    }

    public synchronized void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public synchronized boolean isRunning() {
        return task != null;
    }
}
