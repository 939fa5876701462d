package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A black and a white dust point chasing each other round the waist on opposite sides; moving,
 * one of each at the feet.
 */
public class YinAndYangEffect extends AbstractParticleEffect {

    public YinAndYangEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.YIN_AND_YANG);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();

        if (isUserMoving()) {
            location.add(0, 0.2, 0);
            Particles.displayColor(ParticleType.REDSTONE, location, 0, 0, 0, 0d, 1);
            Particles.displayColor(ParticleType.REDSTONE, location, 255, 255, 255, 0d, 1);
            return;
        }

        location.add(0, 1.0, 0);
        float angle = player.getTicksLived() * 0.15f, radius = 0.8f;
        float deltaX = radius * TrigMath.cos(angle), deltaZ = radius * TrigMath.sin(angle);
        // The points also rise and fall in turn, half a block apart at the most.
        float deltaY = 0.25f * TrigMath.sin(angle * 2f);

        location.add(deltaX, deltaY, deltaZ);
        Particles.displayColor(ParticleType.REDSTONE, location, 0, 0, 0, 0d, 2);
        location.subtract(2 * deltaX, 2 * deltaY, 2 * deltaZ);
        Particles.displayColor(ParticleType.REDSTONE, location, 255, 255, 255, 0d, 2);
    }
}
