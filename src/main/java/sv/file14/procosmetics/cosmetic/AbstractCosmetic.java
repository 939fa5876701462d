package sv.file14.procosmetics.cosmetic;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.RepeatingTask;
import sv.file14.procosmetics.api.events.PlayerUnequipCosmeticEvent;
import sv.file14.procosmetics.user.User;

/**
 * One equipped cosmetic of a user: a listener while equipped and a task that may be scheduled again after cancel().
 */
public abstract class AbstractCosmetic extends RepeatingTask implements Listener {

    protected final Core core;
    protected User user;
    protected Player player;
    protected final AbstractCosmeticType type, cosmeticType;
    protected final CosmeticCategoryType category;
    private volatile boolean equipped;

    public AbstractCosmetic(Core core, User user, AbstractCosmeticType type, CosmeticCategoryType category) {
        this.core = core;
        this.type = this.cosmeticType = type;
        this.category = category;
        setUser(user);
    }

    protected abstract void onEquip();

    protected abstract void onUnequip();

    protected boolean canEquip() {
        return player != null;
    }

    /**
     * Replaces the user's cosmetic of this category, stores this one in the user's map and starts it.
     */
    public void equip(boolean check) {
        player = user.getPlayer();
        if (!canEquip()) {
            return;
        }
        AbstractCosmetic current = user.getCosmetic(category);
        if (current != null && current != this) {
            current.unequip(check);
        }
        user.setCosmetic(category, this);
        core.getServer().getPluginManager().registerEvents(this, core);
        equipped = true;
        onEquip();
    }

    /**
     * Stops this cosmetic; the user's map keeps it so it can be equipped again.
     *
     * @param check If the unequip event should be fired.
     */
    public void unequip(boolean check) {
        if (!equipped) {
            return;
        }
        equipped = false;
        cancel();
        HandlerList.unregisterAll(this);
        onUnequip();
        if (check) {
            core.getServer().getPluginManager().callEvent(new PlayerUnequipCosmeticEvent(player, cosmeticType));
        }
    }

    public boolean isEquipped() {
        return equipped;
    }

    public void setUser(User user) {
        this.user = user;
        this.player = user == null ? null : user.getPlayer();
    }

    public AbstractCosmeticType getCosmeticType() {
        return cosmeticType;
    }
}
