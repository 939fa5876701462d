package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A red and white striped dome over the head, dripping water at the rim while the player stands
 * still.
 */
public class UmbrellaEffect extends AbstractParticleEffect {

    public UmbrellaEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.UMBRELLA);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 2.4, 0);

        // Four rings from the rim (radius 1.1) up to the top, each a little higher and narrower.
        for (int ring = 0; ring < 4; ring++) {
            float radius = 1.1f - ring * 0.3f;
            double y = ring * 0.15;
            int points = 16 - ring * 3;
            for (int point = 0; point < points; point++) {
                float angle = TrigMath.PI * 2f * point / points;
                Location particle = location.clone().add(radius * TrigMath.cos(angle), y, radius * TrigMath.sin(angle));
                boolean red = (int) (angle / (TrigMath.PI / 4f)) % 2 == 0;
                Particles.displayColor(ParticleType.REDSTONE, particle, 255, red ? 0 : 255, red ? 0 : 255, 0d, 1);
            }
        }

        if (isUserMoving()) {
            return;
        }
        float angle = (float) RandomUtil.randomDouble(0, TrigMath.PI * 2f);
        Particles.display(ParticleType.DRIP_WATER, location.add(1.1f * TrigMath.cos(angle), -0.1, 1.1f * TrigMath.sin(angle)));
    }
}
