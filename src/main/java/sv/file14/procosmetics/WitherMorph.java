/*
 * Wither morph that calls startFlight() on morphing and stopFlight() on unmorphing. Its interact
 * handler reacts only to this player's left click in the air when canPerformAbility() allows it.
 * It then sets a cooldown of 3, shows large smoke at ten spots along the view from the eyes, and
 * plays the wither shot at the feet.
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
 * Wither morph: flies when flight is on for it, and a left click in the air shoots a trail of smoke
 * 10 blocks along the view.
 */
public class WitherMorph extends AbstractMorph {

    public WitherMorph(Core core, User user) {
        super(core, user, AbstractMorphType.WITHER);
    }

    @Override
    protected void onMorph() {
        // Pairs with stopFlight() in onUnmorph(); the flight is turned on here and off there.
        startFlight();
    }

    @Override
    public void onUpdate() {
    }

    @Override
    protected void onUnmorph() {
        stopFlight();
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
        // Only LEFT_CLICK_AIR counts, so a click on a block does nothing.
        if (event.getPlayer() != player || event.getAction() != Action.LEFT_CLICK_AIR || !canPerformAbility()) {
            return;
        }
        addCooldown(3);
        Location location = player.getEyeLocation();
        // getDirection() is a unit vector, so each step moves one block along the view.
        Vector step = location.getDirection();
        for (int i = 0; i < 10; i++) {
            // location.add changes location in place, so the smoke lands at 1, 2 and up to 10
            // blocks from the eyes.
            Particles.display(ParticleType.SMOKE_LARGE, location.add(step), 0.1D, 3);
        }
        // The sound plays at the feet, not at the eye location where the trail starts.
        Sounds.WITHER_SHOOT.play(player.getLocation(), 0.8f, 1.0f);
    }
}
