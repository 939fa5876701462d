// Stand-in for the server's scheduler (CraftScheduler): tasks run by the tick loop; asynchronous tasks run in the same loop.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandinScheduler implements BukkitScheduler {
    private final StandinServer server;
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private int nextId = 1;
    private Task running;

    class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final boolean sync;
        long nextRun, period;
        volatile boolean cancelled;

        Task(Plugin owner, Runnable runnable, long delay, long period, boolean sync) {
            this.id = nextId++;
            this.owner = owner;
            this.runnable = runnable;
            this.sync = sync;
            this.nextRun = server.getCurrentTick() + Math.max(0, delay);
            this.period = period;
        }

        public int getTaskId() { return id; }
        public boolean isCancelled() { return cancelled; }

        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }

    public StandinScheduler(StandinServer server) {
        this.server = server;
    }

    private BukkitTask add(Plugin plugin, Runnable runnable, long delay, long period, boolean sync) {
        // A null plug-in is accepted here, and its task is then reported as the server's.
        // CraftScheduler rejects null, and for a disabled plug-in it throws
        // IllegalPluginAccessException, not IllegalStateException.
        if (plugin != null && !plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        // As the host does: a period of 0 repeats every tick; below 0 means no repeat.
        Task task = new Task(plugin, runnable, delay, period == 0 ? 1 : Math.max(-1, period), sync);
        tasks.add(task);
        return task;
    }

    /** Runs the tasks due at this tick (tasks added while running wait for the next tick). */
    void heartbeat(long tick) {
        List<Task> due = new ArrayList<>();
        for (Task t : tasks) {
            if (t.nextRun <= tick) {
                due.add(t);
            }
        }
        for (Task t : due) {
            if (t.cancelled) {
                continue;
            }
            if (t.period > 0) {
                t.nextRun = tick + t.period;
            } else {
                t.cancelled = true;
                tasks.remove(t);
            }
            running = t;
            try {
                t.runnable.run();
            } catch (Throwable e) {
                String owner = t.owner == null ? "the server" : t.owner.getDescription().getFullName();
                server.getLogger().log(Level.WARNING, "Task #" + t.id + " for " + owner + " generated an exception", e);
            } finally {
                running = null;
            }
        }
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return add(plugin, task, 0, -1, true); }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return add(plugin, task, 0, -1, false); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, -1, true); }
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return add(plugin, task, delay, period, true); }
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { return add(plugin, task, delay, period, false); }

    public void cancelTasks(Plugin plugin) {
        for (Task t : tasks) {
            if (t.owner == plugin) {
                t.cancel();
            }
        }
    }
}
