/*
 * Rabbit disguise that hops. On each update while its player sneaks on the ground and the ability
 * is allowed, it sets a velocity of half a block forward plus 0.7 up and puffs clouds at the feet.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Bunny morph: sneaking on the ground hops the player forward.
 */
public class BunnyMorph extends AbstractMorph {

    public BunnyMorph(Core core, User user) {
        super(core, user, AbstractMorphType.BUNNY);
    }

    @Override
    protected void onMorph() {
    }

    @Override
    public void onUpdate() {
        if (player.isSneaking() && player.isOnGround() && canPerformAbility()) {
            Location location = player.getLocation();
            // A level direction, so the hop height comes only from the upward part.
            location.setPitch(0);
            // A player facing due south gets (0, 0.7, 0.5); no cooldown is set here, so a held
            // sneak hops again on landing unless canPerformAbility refuses.
            player.setVelocity(location.getDirection().multiply(0.5D).add(new Vector(0.0D, 0.7D, 0.0D)));
            Particles.display(ParticleType.CLOUD, location, 0.3D, 0.1D, 0.3D, 0.0D, 5);
        }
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
}
