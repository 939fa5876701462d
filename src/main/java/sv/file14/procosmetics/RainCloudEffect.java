/*
 * Draws a cloud three blocks above the player every update and lets water drip from just under it
 * only while the player stands still.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A cloud over the head; it rains from the cloud while the player stands still.
 */
public class RainCloudEffect extends AbstractParticleEffect {

    public RainCloudEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.RAIN_CLOUD);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 3.0, 0);
        Particles.display(ParticleType.CLOUD, location, 0.5, 0.1, 0.5, 0d, 4);

        // A moving player keeps the cloud but gets no rain.
        if (isUserMoving()) {
            return;
        }
        // add moves location itself, so the drips start 2.8 above the feet, spread 0.4 sideways
        // and not at all vertically.
        Particles.display(ParticleType.DRIP_WATER, location.add(0, -0.2, 0), 0.4, 0, 0.4, 0d, 2);
    }
}
