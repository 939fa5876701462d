/*
 * Each update shows hearts from the player's position: one heart at chest height while moving,
 * otherwise two hearts spread around the head.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Hearts: one at chest height while moving, a small cloud of hearts around the head when standing.
 */
public class InLoveEffect extends AbstractParticleEffect {

    public InLoveEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.IN_LOVE);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();

        // The early return keeps a moving player from also getting the head cloud.
        if (isUserMoving()) {
            Particles.display(ParticleType.HEART, location.add(0, 0.8, 0), 0.2, 0.1, 0.2, 0d, 1);
            return;
        }
        // Standing hearts spread wider, with offsets of 0.5 by 0.3 by 0.5, at 2.2 blocks above the
        // feet.
        Particles.display(ParticleType.HEART, location.add(0, 2.2, 0), 0.5, 0.3, 0.5, 0d, 2);
    }
}
