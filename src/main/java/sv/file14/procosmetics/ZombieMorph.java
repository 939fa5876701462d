/*
 * Turns the user into a zombie morph that keeps the attack and held-item animations and needs no
 * setup, per-tick or teardown work. When its own player left-clicks at air or at a block, it
 * starts a cool-down of 2 and plays the zombie sound at the player.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Zombie morph with attack and held-item animations; a left click groans.
 */
public class ZombieMorph extends AbstractMorph {

    public ZombieMorph(Core core, User user) {
        super(core, user, AbstractMorphType.ZOMBIE);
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
        return true;
    }

    @EventHandler
    public void onLeftClickAbility(PlayerInteractEvent event) {
        // Every player's clicks reach this listener, so events from other players are dropped by
        // identity. A click is also ignored while canPerformAbility() refuses.
        if (event.getPlayer() != player || !canPerformAbility()) {
            return;
        }
        // Right clicks and physical actions pass through with no effect.
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            addCooldown(2);
            Sounds.ZOMBIE_SOUND.play(player.getLocation(), .5f, 1.0f);
        }
    }
}
