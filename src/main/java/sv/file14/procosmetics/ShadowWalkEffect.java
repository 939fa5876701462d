/*
 * Leaves large smoke at the player's feet: one puff on each side while moving, and a wider haze of
 * two puffs while standing.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Dark smoke footprints either side of the feet while walking; a thin smoke haze at the feet when
 * standing.
 */
public class ShadowWalkEffect extends AbstractParticleEffect {

    public ShadowWalkEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.SHADOW_WALK);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 0.1, 0);

        if (isUserMoving()) {
            // The yaw's (cos, sin) points sideways from where the player faces, so the puffs sit
            // 0.2 to either side: at yaw 0, facing +Z, they land at x+0.2 and x-0.2.
            float yaw = TrigMath.toRadians(location.getYaw());
            float deltaX = 0.2f * TrigMath.cos(yaw), deltaZ = 0.2f * TrigMath.sin(yaw);

            location.add(deltaX, 0, deltaZ);
            Particles.display(ParticleType.SMOKE_LARGE, location, 0d, 1);
            // Subtracting twice the offset jumps from one side to its mirror, because location has
            // already been moved.
            location.subtract(2 * deltaX, 0, 2 * deltaZ);
            Particles.display(ParticleType.SMOKE_LARGE, location, 0d, 1);
            return;
        }
        Particles.display(ParticleType.SMOKE_LARGE, location, 0.3, 0, 0.3, 0d, 2);
    }
}
