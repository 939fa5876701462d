/*
 * Blaze disguise whose only ability is a flame jet. When its own player left-clicks into the air
 * and the ability is allowed, it draws 16 flame puffs half a block apart along the eye direction
 * and plays the blaze shot sound. The morph, update and unmorph hooks are empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Blaze morph: a left click in the air shoots a stream of flames 8 blocks along the view.
 */
public class BlazeMorph extends AbstractMorph {

    public BlazeMorph(Core core, User user) {
        super(core, user, AbstractMorphType.BLAZE);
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
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Other players' events, clicks on blocks and clicks the ability check refuses all stop
        // here.
        if (event.getPlayer() != player || event.getAction() != Action.LEFT_CLICK_AIR || !canPerformAbility()) {
            return;
        }
        // The cooldown of 3 is set before drawing, so clicks in the meantime fail
        // canPerformAbility.
        addCooldown(3);
        Location location = player.getEyeLocation();
        Vector step = location.getDirection().multiply(0.5D);
        // add moves the eye location itself, so puff i sits (i+1)×0.5 blocks out: from 0.5 up to 8
        // blocks.
        for (int i = 0; i < 16; i++) {
            Particles.display(ParticleType.FLAME, location.add(step), 0.05D, 2);
        }
        Sounds.BLAZE_SHOOT.play(player.getLocation(), 0.8f, 1.0f);
    }
}
