/*
 * Base class for death-effect cosmetics. Its damage handler watches the player who owns the
 * cosmetic and calls the subclass's playEffect when a hit would leave that player with no health.
 * onEquip points both entity and displayEntity at that player, while run and onUnequip do nothing.
 */
package sv.file14.procosmetics.cosmetic.deatheffect;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public abstract class AbstractDeathEffect extends AbstractCosmetic {
    private static Core[] coreHolder;
    // The dying player, as the effects name it (entity or displayEntity): bound on each equip.
    protected Player entity, displayEntity;

    public AbstractDeathEffect(Core core, User user, AbstractDeathEffectType type){
        super(core, user, type, CosmeticCategoryType.DEATH_EFFECTS);
    }

    @Override
    protected void onEquip() {
        entity = displayEntity = player;

    }

    @Override
    public void run() {

    }

    @Override
    protected void onUnequip() {

    }

    /**
     * ignoreCancelled means a cancelled hit never reaches this check, so blocked damage cannot
     * start the effect.
     */
    @EventHandler(ignoreCancelled = true)
    public void onEvent(EntityDamageEvent event){
        if(event.getEntity() != player) return;

        // Uses the damage left after reductions. For example, 4.0 health and 4.0 final damage
        // leaves 0, so the effect plays; 4.5 health would leave 0.5 and return early.
        if(player.getHealth() - event.getFinalDamage() > 0) return;

        playEffect();
    }

    protected abstract void playEffect();

    public static void setCoreHolder(Core[] coreHolder) {
        AbstractDeathEffect.coreHolder = coreHolder;
    }

    public static Core[] getCoreHolder() {
        return coreHolder;
    }

    static {
        if(getCoreHolder() == null){
            setCoreHolder(new Core[1]);
        }
    }
}
