/*
 * Grants users temporary fall-damage protection and counts it down. applyProtection sets the flag
 * on the User and stores a count of seconds per UUID in protectedUsers. run(), scheduled
 * repeatedly from the constructor, lowers each count; once a count is below 1 it clears the flag
 * and drops the entry. The Player overload looks up the User through the core's user manager, and
 * the protect methods just forward to applyProtection.
 */
package sv.file14.procosmetics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.user.User;

public class FallDamageProtectionTask extends RepeatingTask {

    private final Core core;
    /**
     * Remaining seconds, keyed by user UUID; a repeated call replaces the old count rather than
     * adding to it.
     */
    private final Map<UUID, Integer> protectedUsers;
    // Guard state; when non-null, run() handles only one entry per call
    private static Core[] flowState;

    static {
        if (getFlowState() != null) {
            setFlowState(new Core[4]);
        }
    }

    public FallDamageProtectionTask(Core core) {
        Core[] state = getFlowState();
        this.core = core;
        this.protectedUsers = new HashMap<>();
        // Runs once a second: the counters are seconds.
        runTaskTimer(core, 20, 20);
        if (state != null) {
            Core.setFlowState(new Core[4]);
        }
    }

    public void applyProtection(Player player, int seconds) {
        // A null or offline player is ignored, so no entry is created for them.
        if (player == null || !player.isOnline()) {
            return;
        }
        applyProtection(core.getUserManager().getUser(player), seconds);
    }

    public void protect(Player player, int seconds) {
        applyProtection(player, seconds);
    }

    public void protect(User user, int seconds) {
        applyProtection(user, seconds);
    }

    public void applyProtection(User user, int seconds) {
        if (user == null) {
            return;
        }
        user.setFallDamageProtection(true);
        protectedUsers.put(user.getUuid(), seconds);
    }

    @Override
    public void run() {
        Core[] state = getFlowState();
        Iterator<Map.Entry<UUID, Integer>> iterator = protectedUsers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            int time = entry.getValue();
            // Example: a count of 8 becomes 7, 6, ... 0 over eight runs, and the entry is only
            // removed on the ninth run.
            if (time < 1) {
                // A null user is tolerated: the flag cannot be cleared, but the entry is still
                // removed so it does not linger.
                User user = core.getUserManager().getUserById(entry.getKey());
                if (user != null) {
                    user.setFallDamageProtection(false);
                }
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being walked.
                iterator.remove();
                if (state != null) {
                    entry.setValue(time - 1);
                }
            }
            else {
                entry.setValue(time - 1);
            }
            if (state != null) {
                break;
            }
        }
        if (Core.getFlowState() == null) {
            setFlowState(new Core[3]);
        }
    }

    public static void setFlowState(Core[] state) {
        flowState = state;
    }

    public static Core[] getFlowState() {
        return flowState;
    }

}
