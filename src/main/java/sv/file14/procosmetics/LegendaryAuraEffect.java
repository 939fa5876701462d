package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Golden dust circling the body at three heights, two opposite points per height, with sparks at
 * the feet while moving.
 */
public class LegendaryAuraEffect extends AbstractParticleEffect {

    public LegendaryAuraEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.LEGENDARY_AURA);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();

        if (isUserMoving()) {
            Particles.display(ParticleType.FIREWORKS_SPARK, location.add(0, 0.2, 0), 0.2, 0, 0.2, 0d, 2);
            return;
        }

        float angle = player.getTicksLived() * 0.25f;
        for (int level = 0; level < 3; level++) {
            // Each level turns the other way round from the one below it.
            float radial = level % 2 == 0 ? angle : -angle;
            float deltaX = 0.9f * TrigMath.cos(radial), deltaZ = 0.9f * TrigMath.sin(radial);
            double y = 0.3 + level * 0.7;

            location.add(deltaX, y, deltaZ);
            Particles.displayColor(ParticleType.REDSTONE, location, 255, 215, 0, 0d, 1);
            location.subtract(2 * deltaX, 0, 2 * deltaZ);
            Particles.displayColor(ParticleType.REDSTONE, location, 255, 215, 0, 0d, 1);
            location.add(deltaX, -y, deltaZ);
        }
    }
}
