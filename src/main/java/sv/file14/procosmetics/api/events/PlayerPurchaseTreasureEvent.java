/*
 * Carries the user, player and treasure of a treasure purchase to Bukkit listeners. All three are
 * fixed at construction and only read back through getters. The static handler list is shared by
 * every instance.
 */
package sv.file14.procosmetics.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

/**
 * Event for a player purchasing a treasure.
 */
public class PlayerPurchaseTreasureEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    private final User user;

    private final Player player;

    private final Treasure treasure;

    /**
     * @param user - the user.
     * @param player - the player.
     * @param treasure - the treasure.
     */
    public PlayerPurchaseTreasureEvent(final User user,
                                       final Player player, final Treasure treasure) {
        this.user = user;
        this.player = player;
        this.treasure = treasure;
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

    @Override public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up listeners for this event class through this static method, so it must return
     * the same list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
