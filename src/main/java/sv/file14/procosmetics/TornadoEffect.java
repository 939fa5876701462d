/*
 * While the player stands still, draws a twisting funnel of 12 levels of cloud particles, with two
 * opposite points on each level. While moving, it shows one cloud puff at the feet instead. The
 * whole funnel turns with the player's ticks lived, and each level is offset a further 0.5
 * radians, which gives the twist.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A spinning funnel of cloud that widens upward to about 3 blocks; a cloud puff at the feet while
 * moving.
 */
public class TornadoEffect extends AbstractParticleEffect {

    public TornadoEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.TORNADO);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();

        if (isUserMoving()) {
            Particles.display(ParticleType.CLOUD, location.add(0, 0.1, 0), 0.1, 0, 0.1, 0d, 1);
            return;
        }

        // Turns 0.3 radians per tick lived.
        float spin = player.getTicksLived() * 0.3f;
        for (int level = 0; level < 12; level++) {
            // The radius grows from 0.15 at level 0 to 0.15 + 11 × 0.08 = 1.03 at level 11.
            float radius = 0.15f + level * 0.08f, angle = spin + level * 0.5f;
            float deltaX = radius * TrigMath.cos(angle), deltaZ = radius * TrigMath.sin(angle);
            // The top level sits 11 × 0.25 = 2.75 blocks above the feet.
            double y = level * 0.25;

            location.add(deltaX, y, deltaZ);
            Particles.display(ParticleType.CLOUD, location, 0d, 1);
            // This moves from (dx, y, dz) to (-dx, y, -dz), the opposite side of the same level.
            location.subtract(2 * deltaX, 0, 2 * deltaZ);
            Particles.display(ParticleType.CLOUD, location, 0d, 1);
            // This brings location back to the feet, so the next level starts from the same base.
            location.add(deltaX, -y, deltaZ);
        }
    }
}
