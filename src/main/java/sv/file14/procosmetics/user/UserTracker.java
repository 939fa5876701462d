package sv.file14.procosmetics.user;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.RepeatingTask;

/**
 * Tracks player movements and caches user data.
 * This object tracks: Moving, NOT moving, Last return location.
 */
public class UserTracker extends RepeatingTask {
    static {
        if (UserTracker.getDefaultCode() != 0) {
            setDefaultCode(104);
        }
    }

    private final Core core;
    private final Map<UUID, User> users;
    private static int defaultCode;

    /**
     * Players already online are registered 80 ticks after construction (4 s at 20 TPS). The
     * movement poll starts at once and repeats every 3 ticks off the main thread.
     */
    public UserTracker(Core core) {
        this.core = core;
        this.users = new HashMap<>();
        core.getServer().getScheduler().runTaskLater(core, this::refreshOnlinePlayers, 80L);
        runTaskTimerAsynchronously(core, 0L, 3L);
    }

    private void refreshOnlinePlayers() {
        String stateToken = User.getStateToken();
        for (Player player : core.getServer().getOnlinePlayers()) {
            this.registerPlayer(player);
            core.getPlayerHandler().handlePlayer(player);
            if (stateToken == null) continue;
            return;
        }
    }

    /**
     * Creates a new User instance for this player, and caches their data afterwards.
     *
     * @param player The player instance to cache.
     */
    public void registerPlayer(Player player) {
        UUID uuid = player.getUniqueId();
        // A second registration for the same UUID keeps the existing User and schedules nothing.
        if (this.users.containsKey(uuid)) {
            return;
        }
        User user = new User(player);
        synchronized (this.users) {
            this.users.put(uuid, user);
        }
        // Loading and setup run 8 ticks later on the main thread and are skipped if the player has
        // left by then. The User stays cached either way.
        core.getServer().getScheduler().runTaskLater(core, () -> {
            if (!player.isOnline()) {
                return;
            }
            core.getUserDataManager().loadUser(user);
            core.getPlayerSetup().setupPlayer(player);
        }, 8L);
    }

    @Override
    public void run() {
        String stateToken = User.getStateToken();
        // The scan holds the map's monitor for its whole duration.
        synchronized (this.users) {
            for (User user : this.users.values()) {
                Location playerLocation;
                Player player = user.getPlayer();
                if (player == null) return;
                boolean moving = this.hasMoved(playerLocation = player.getLocation(), user.getLastLocation());
                user.setMoving(moving);
                if (moving) {
                    user.setLastLocation(playerLocation);
                }
                if (stateToken == null) continue;
                return;
            }
        }
    }

    /**
     * Returns if the current location differs from the last location.
     *
     * @param location     The location parameter to compare to.
     * @param lastLocation The last location parameter to compare to.
     * @return If either location is null, or the world or XYZ differ.
     */
    private boolean hasMoved(Location location, Location lastLocation) {
        // Compares X, Y and Z by bit pattern, so any change counts as movement; yaw and pitch are
        // ignored. A null on either side counts as moved, which seeds lastLocation on the first
        // pass.
        return location == null || lastLocation == null || location.getWorld() != lastLocation.getWorld() && (location.getWorld() == null || !location.getWorld().equals(lastLocation.getWorld())) || Double.doubleToLongBits(location.getX()) != Double.doubleToLongBits(lastLocation.getX()) || Double.doubleToLongBits(location.getY()) != Double.doubleToLongBits(lastLocation.getY()) || Double.doubleToLongBits(location.getZ()) != Double.doubleToLongBits(lastLocation.getZ());
    }

    /**
     * Gets the user instance of this player.
     *
     * @param player The player to get user data from.
     * @return The player's user data instance.
     */
    public User getUser(Player player) {
        return this.getUser(player.getUniqueId());
    }

    /**
     * Gets the user instance from this UUID.
     *
     * @param uuid The player's UUID to grab user data from.
     * @return The player's user data instance.
     */
    public User getUser(UUID uuid) {
        // Returns null for a UUID that was never registered.
        return this.users.get(uuid);
    }

    public User getUserById(UUID uuid) {
        return getUser(uuid);
    }

    /**
     * Drops a quitting player's user, under the lock the movement scan holds.
     */
    public void unregisterPlayer(Player player) {
        synchronized (this.users) {
            this.users.remove(player.getUniqueId());
        }
    }

    /**
     * @return Every cached user instance.
     */
    public Map<UUID, User> getUsers() {
        return this.users;
    }

    public static void setDefaultCode(int defaultCode) {
        UserTracker.defaultCode = defaultCode;
    }

    public static int getDefaultCode() {
        return defaultCode;
    }

    public static int getFallbackCode() {
        if (getDefaultCode() == 0) {
            return 14;
        }
        return 0;
    }
}
