/*
 * Squid morph whose only behaviour is a left-click ability: the lifecycle hooks and both
 * animations are off. The interact handler ignores other players' events and calls refused by
 * canPerformAbility(). For a left click in air or on a block, it sets a cooldown of 2 and shows a
 * burst of large smoke around the player's lower body.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Squid morph: a left click squirts a cloud of ink.
 */
public class SquidMorph extends AbstractMorph {

    public SquidMorph(Core core, User user) {
        super(core, user, AbstractMorphType.SQUID);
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
        return false;
    }

    @Override
    protected boolean hasItemHoldAnimation() {
        return false;
    }

    @EventHandler
    public void onLeftClickAbility(PlayerInteractEvent event) {
        // Events come from every player, so this keeps only the morph's own player, and only when
        // the ability check allows it.
        if (event.getPlayer() != player || !canPerformAbility()) {
            return;
        }
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            addCooldown(2);
            // The smoke is centred half a block above the feet, with 0.5, 0.3 and 0.5 passed as
            // its spread and 20 particles in one call.
            Particles.display(ParticleType.SMOKE_LARGE, player.getLocation().add(0.0D, 0.5D, 0.0D), 0.5D, 0.3D, 0.5D, 0.0D, 20);
        }
    }
}
