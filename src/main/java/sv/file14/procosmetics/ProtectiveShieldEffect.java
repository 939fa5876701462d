package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A light blue sphere around the standing player, traced one ring per update from the top down;
 * moving restarts it and leaves a small blue trail.
 */
public class ProtectiveShieldEffect extends AbstractParticleEffect {

    private float state;

    public ProtectiveShieldEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.PROTECTIVE_SHIELD);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 1.0, 0);

        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location, 120, 200, 255, 0d, 2);
            state = 0;
            return;
        }

        // state is the polar angle of the ring: 0 at the top of the sphere, π at the bottom.
        float radius = 1.5f * TrigMath.sin(state), height = 1.5f * TrigMath.cos(state);
        for (float angle = 0; angle < TrigMath.PI * 2f; angle += TrigMath.PI / 6f) {
            Location point = location.clone().add(radius * TrigMath.cos(angle), height, radius * TrigMath.sin(angle));
            Particles.displayColor(ParticleType.REDSTONE, point, 120, 200, 255, 0d, 1);
        }
        state += TrigMath.PI / 12f;
        if (state > TrigMath.PI) {
            state = 0;
        }
    }
}
