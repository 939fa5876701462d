/*
 * Tells Bukkit listeners which player unequipped which cosmetic type. Both values are set once in
 * the constructor and only read afterwards.
 */
package sv.file14.procosmetics.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

/**
 * Event for a player unequipping a cosmetic.
 */
public class PlayerUnequipCosmeticEvent extends Event {
    /**
     * One list shared by all instances. It is returned both by getHandlers and by the static
     * getHandlerList that Bukkit looks up when listeners register.
     */
    private static final HandlerList handlers = new HandlerList();

    private final Player player;

    private final AbstractCosmeticType cosmeticType;

    /**
     * @param player - the player.
     * @param cosmeticType - what type of cosmetic.
     */
    public PlayerUnequipCosmeticEvent(final Player player,
                                      final AbstractCosmeticType cosmeticType) {
        this.player = player;
        this.cosmeticType = cosmeticType;
    }

    public Player getPlayer() {
        return player;
    }

    public AbstractCosmeticType getCosmeticType() {
        return cosmeticType;
    }

    @Override public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
