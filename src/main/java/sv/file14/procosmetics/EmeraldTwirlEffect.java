/*
 * Draws one happy-villager particle that circles the player at radius 1 while bobbing between 0.2
 * and 2.2 blocks up.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EmeraldTwirlEffect extends AbstractParticleEffect {

    private int step;

    public EmeraldTwirlEffect(Core procosmetics, User user) {
        super(procosmetics, user, AbstractParticleEffectType.EMERALD_TWIRL);
    }

    @Override
    public void onUpdate() {
        // Doubling the degrees makes the bob repeat every 180 updates. Wrapping step at 360 keeps
        // the number small without changing the phase.
        float radial = 2f * TrigMath.toRadians(step);

        float particleY = TrigMath.sin(radial) + 1.2f;
        step++;
        if (step >= 360) step = 0;
        // The circling angle comes from tick age at 0.2 radians per tick and does not depend on
        // step.
        float circle = player.getTicksLived() * 0.2f,
                particleX = TrigMath.sin(circle),
                particleZ = TrigMath.cos(circle);
        Particles.display(ParticleType.VILLAGER_HAPPY, player.getLocation().add(particleX, particleY, particleZ));
    }
}
