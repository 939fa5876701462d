/*
 * Keeps a list of pending users and, on a repeating timer, hands each one to an asynchronous
 * cosmetics load. queue adds a user at most once, and run normally schedules loadAsync for every
 * pending user and then clears the list. Subclasses supply loadCosmetics and applyCosmetics.
 * equipCosmetic moves equipping back to the main server thread. A static guard value decides
 * whether run handles the whole list or stops after the first user.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.user.User;

public abstract class UserQueueTask extends RepeatingTask {

    protected final Core core;
    /**
     * Holds User objects and is read and cleared only by run.
     */
    private final List pendingUsers;

    private static int guard;

    public UserQueueTask(Core core) {
        this.core = core;
        this.pendingUsers = new ArrayList();

        // Starts at once and repeats every 140 ticks, about seven seconds at the nominal 20 ticks
        // per second.
        this.runTaskTimer(core, 0L, 140L);
    }

    @Override
    public void run() {
        // With guard 0, checkGuard returns 67, so every user is loaded and the list is cleared.
        // With any other guard it returns 0, so only the first user is loaded and run returns
        // before clearing.
        int guardCheck = checkGuard();
        if (pendingUsers.isEmpty()) {
            return;
        }
        for (Object o : pendingUsers) {
            User user = (User) o;
            loadAsync(user);
            if (guardCheck != 0) {
                if (guardCheck != 0) {
                    continue;
                }
                return;
            }
            return;
        }
        pendingUsers.clear();
    }

    public abstract void applyCosmetics(User user);

    public abstract void loadCosmetics(User user);

    public void loadAsync(User user) {
        // loadCosmetics runs off the main thread, so subclasses must not touch server state there
        // directly.
        this.core.getServer().getScheduler().runTaskAsynchronously(this.core, () -> {
            loadCosmetics(user);
        });
    }

    public void equipCosmetic(AbstractCosmeticType cosmetic, User user) {
        // A null cosmetic is ignored and nothing is scheduled.
        if (cosmetic != null) {
            // Equipping is scheduled on the main thread, which lets async load code call this
            // safely.
            this.core.getServer().getScheduler().runTask(this.core, () -> {
                cosmetic.equip(user, true);
            });
        }
    }

    public void queue(User user) {
        // The contains check uses equals, so each user is queued at most once until the list is
        // cleared.
        if (!this.pendingUsers.contains(user)) {
            this.pendingUsers.add(user);
        }
    }

    public static void setGuard(int z) {
        UserQueueTask.guard = z;
    }

    public static int getGuard() {
        return UserQueueTask.guard;
    }

    static {
        // The guard changes to 116 only when it is already non-zero.
        if (getGuard() != 0) {
            setGuard(116);
        }
    }

    public static int checkGuard() {
        return getGuard() == 0 ? 67 : 0;
    }
}
