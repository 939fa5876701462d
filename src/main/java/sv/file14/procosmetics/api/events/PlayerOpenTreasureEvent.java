package sv.file14.procosmetics.api.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

/**
 * Event for a player opening a treasure.
 */
public class PlayerOpenTreasureEvent extends Event {
    /**
     * Bukkit looks up listeners through this one HandlerList per event class. Both getHandlers and
     * getHandlerList must return it.
     */
    private static final HandlerList handlers = new HandlerList();

    private final User user;

    private final Player player;

    private final Treasure treasure;

    private final Location location;

    /**
     * @param user - the user.
     * @param player - the player.
     * @param treasure - the treasure.
     * @param location - the location the treasure is in.
     */
    public PlayerOpenTreasureEvent(final User user, final Player player,
                                   final Treasure treasure, final Location location) {
        // Values are stored as given, with no null check. The location is kept as the same
        // reference that was passed in.
        this.user = user;
        this.player = player;
        this.treasure = treasure;
        this.location = location;
    }

    public User getUser() {
        return user;
    }

    public Player getPlayer() {
        return player;
    }

    public Treasure getTreasure() {
        return treasure;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Must return the same list as the static getHandlerList.
     */
    @Override public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
