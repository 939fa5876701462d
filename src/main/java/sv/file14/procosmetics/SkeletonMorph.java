/*
 * Gives the skeleton morph a shooting ability: a left click in the air launches an arrow when none
 * of this morph's arrows is in flight and the ability is off cooldown. The arrow field tracks that
 * single arrow and is cleared in three cases, which frees the next shot. These are a hit on a
 * player, who is knocked back without damage, a hit on anything else, and unmorphing.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Skeleton morph with both animations; a left click in the air shoots one arrow at a time, which
 * knocks a hit player back without hurting them.
 */
public class SkeletonMorph extends AbstractMorph {

    /**
     * Null means no arrow is in flight; the handlers compare against this instance's arrow, so
     * each morph matches only its own shot.
     */
    private Arrow arrow;

    public SkeletonMorph(Core core, User user) {
        super(core, user, AbstractMorphType.SKELETON);
    }

    @Override
    protected void onMorph() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    protected void onUnmorph() {
        if (arrow != null) {
            arrow.remove();
            arrow = null;
        }
    }

    @Override
    protected boolean hasAttackAnimation() {
        return true;
    }

    @Override
    protected boolean hasItemHoldAnimation() {
        return true;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Other players' clicks, other actions and a second shot while the arrow is still flying
        // are ignored.
        if (event.getPlayer() != player || event.getAction() != Action.LEFT_CLICK_AIR || arrow != null) {
            return;
        }
        if (canPerformAbility()) {
            arrow = player.launchProjectile(Arrow.class);
            addCooldown(2);
            Sounds.SKELETON_SHOOT.play(player.getLocation(), 1, 1);
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player) || event.getDamager() != arrow) {
            return;
        }
        // Pushes the player away from the arrow at 0.6 sideways and 0.4 up; cancelling the event
        // stops the damage.
        RandomUtil.knockback(event.getEntity(), arrow.getLocation(), 0.6D, 0.4D);
        event.setCancelled(true);
        arrow.remove();
        arrow = null;
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        if (event.getEntity() == arrow) {
            arrow.remove();
            arrow = null;
        }
    }
}
