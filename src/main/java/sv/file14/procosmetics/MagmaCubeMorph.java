/*
 * Morphs the player into a size-3 magma cube. Every update checks for a sneak on the ground, and
 * when the ability is ready it launches the player forward with a slime sound and a burst of
 * flames.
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
 * Magma cube morph (size 3): sneaking on the ground bounces the player forward with flames.
 */
public class MagmaCubeMorph extends AbstractMorph {

    public MagmaCubeMorph(Core core, User user) {
        super(core, user, AbstractMorphType.MAGMA_CUBE);
    }

    @Override
    protected void onMorph() {
        disguise.setSlimeSize(3);
    }

    @Override
    public void onUpdate() {
        if (player.isSneaking() && player.isOnGround() && canPerformAbility()) {
            Location location = player.getLocation();
            // Zeroing the pitch keeps the push level, so looking down does not weaken it. Facing
            // along +X gives a velocity of 0.8, 0.6, 0.
            location.setPitch(0);
            player.setVelocity(location.getDirection().multiply(0.8D).add(new Vector(0.0D, 0.6D, 0.0D)));
            Sounds.SLIME_JUMP_SOUND.play(location, 0.8f, 1);
            Particles.display(ParticleType.FLAME, location, 1.0D, 0.3D, 1.0D, 0.0D, 20);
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
