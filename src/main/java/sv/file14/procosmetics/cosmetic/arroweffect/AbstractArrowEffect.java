package sv.file14.procosmetics.cosmetic.arroweffect;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.user.User;

/**
 * {@link AbstractCosmetic} list arrow effect {@code AbstractArrowEffect}
 */
public abstract class AbstractArrowEffect extends AbstractCosmetic implements IUpdatable {

    /**
     * Declare the arrow entity.
     */
    private Entity arrow;

    /**
     * Arrow location used universally within class.
     */
    protected Location arrowLocation;

    private static Core[] cores;

    static {
        if (getCores() == null) setCores(new Core[2]);
    }

    /**
     * @param core - the core.
     * @param user - the user.
     * @param cosmeticType - what cosmetic type.
     */
    public AbstractArrowEffect(final Core core, final User user,
                               final AbstractArrowEffectType cosmeticType) {
        // Every arrow effect is filed under the ARROW_EFFECTS category.
        super(core, user, cosmeticType, CosmeticCategoryType.ARROW_EFFECTS);
    }

    /**
     * This method is called when the cosmetic is equipped.
     */
    @Override protected void onEquip() {}

    /**
     * This method is called by the scheduler.
     */
    @Override public void run() {
        // If user or player is null then cancel the arrow.
        if (user == null || player == null) {
            // Stops the timer for good once the owner is gone.
            cancel();
            return;
        }

        // Checks whether arrow != null, is valid and is not on ground before updating and setting location.
        if (arrow == null || !arrow.isValid() || arrow.isOnGround()) {
            // Clearing the reference means a later ProjectileHitEvent for this arrow no longer
            // matches, so onArrowHit is not called for it.
            arrow = null;
            cancel();
        } else {
            // The location is refreshed before onUpdate so that subclasses read the arrow's
            // current position.
            arrowLocation = arrow.getLocation();
            this.onUpdate();
        }
    }

    /**
     * This method is called when the cosmetic is unequipped.
     */
    @Override protected void onUnequip() {}

    /**
     * This method is called when the arrow hits something.
     */
    protected abstract void onArrowHit();

    /**
     * This event handler is called when a player shoots their arrow, and saves the arrow.
     */
    @EventHandler
    public void onEvent(EntityShootBowEvent event) {
        // If the player did shoot, then save their arrow, and start checking the arrow.
        if (event.getEntity() == player) {
            // Only the latest shot is tracked. An arrow still in flight is replaced and stops
            // getting updates.
            this.arrow = event.getProjectile();

            // Shooting again while the timer runs reuses it instead of scheduling a second one.
            if (!isRunning()) {
                // Runs on the main server thread, as the shot and the hit do, with no delay before
                // the first run.
                runTaskTimer(
                    core, 0, 0);
            }
        }
    }

    /**
     * This event handler is called when the arrow hits something.
     */
    @EventHandler
    public void onEvent(ProjectileHitEvent event) {
        // Identity check against the tracked arrow. Hits by any other projectile are ignored, and
        // nothing matches while arrow is null. The burst goes where the arrow landed, not where the
        // timer last sampled it in flight (null for a hit before the first run).
        if (event.getEntity() == arrow) {
            arrowLocation = arrow.getLocation();
            onArrowHit();
        }
    }

    /**
     * Sets the cores.
     */
    public static void setCores(Core[] cores) {
        AbstractArrowEffect.cores = cores;
    }

    /**
     * Returns the cores.
     */
    public static Core[] getCores() {
        return cores;
    }
}
