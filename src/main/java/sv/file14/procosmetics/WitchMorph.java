/*
 * Witch morph that turns on the held-item animation and has a left-click ability. The interact
 * handler ignores other players' events and calls refused by canPerformAbility(). For a left click
 * in air or on a block, it sets a cooldown of 3, draws 12 witch-spell particles in a circle of
 * radius 1 at waist height, and plays the witch sound at the circle's centre.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Witch morph with the held-item animation; a left click casts a ring of witch spell around the player.
 */
public class WitchMorph extends AbstractMorph {

    public WitchMorph(Core core, User user) {
        super(core, user, AbstractMorphType.WITCH);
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
        // The only morph in this group that turns the held-item animation on.
        return true;
    }

    @EventHandler
    public void onLeftClickAbility(PlayerInteractEvent event) {
        if (event.getPlayer() != player || !canPerformAbility()) {
            return;
        }
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            addCooldown(3);
            // One block above the feet; this is the centre of both the ring and the sound.
            Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
            for (int i = 0; i < 12; i++) {
                // π/6 is 30 degrees, so 12 steps cover the full circle, e.g. i = 3 is 90 degrees.
                double angle = i * Math.PI / 6;
                // Cloning keeps the centre unchanged, so every point is measured from it.
                Particles.display(ParticleType.SPELL_WITCH, location.clone().add(Math.cos(angle), 0.0D, Math.sin(angle)), 0.0D, 1);
            }
            Sounds.WITCH_SOUND.play(location, 0.8f, 1.0f);
        }
    }
}
