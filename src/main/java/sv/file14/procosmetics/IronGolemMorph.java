/*
 * Morphs the player into an iron golem that plays the attack animation. Its hits on other players
 * become a throw with fall protection instead of damage. The morph, update and unmorph hooks do no
 * work of their own.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Iron golem morph with the attack animation; hitting a player throws them up instead of hurting
 * them, with 5 seconds of fall protection.
 */
public class IronGolemMorph extends AbstractMorph {

    public IronGolemMorph(Core core, User user) {
        super(core, user, AbstractMorphType.IRON_GOLEM);
    }

    @Override
    protected void onMorph() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    protected void onUnmorph() {
    }

    @Override
    protected boolean hasAttackAnimation() {
        return true;
    }

    @Override
    protected boolean hasItemHoldAnimation() {
        return false;
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        // Only hits by this morphed player on another player are handled, and only while the
        // ability is ready; all other damage passes untouched.
        if (event.getDamager() != player || !(event.getEntity() instanceof Player) || !canPerformAbility()) {
            return;
        }
        Player target = (Player) event.getEntity();
        addCooldown(3);
        // Cancelling the event removes the hit's damage. The target is then thrown from the
        // player's location and protected from fall damage for 5 seconds.
        event.setCancelled(true);
        RandomUtil.knockback(target, player.getLocation(), 0.4D, 1.2D);
        core.getFallDamageManager().protect(target, 5);
        Sounds.IRON_GOLEM_THROW.play(target.getLocation(), 1.0f, 1.0f);
    }
}
