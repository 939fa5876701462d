/*
 * Draws a frost spiral: each update adds 0.2 to state, which lifts four white dust points 0.4 per
 * unit of state while their radius shrinks from 3π/4 toward zero, and a snow burst ends the
 * spiral. Moving instead shows a white dust puff 0.5 above the feet and restarts the spiral.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FrostLordParticleEffect extends AbstractParticleEffect {

    /**
     * Progress along the spiral; 0 restarts it at the bottom.
     */
    private float state;

    public FrostLordParticleEffect(final Core core, final User user) {
        super(core, user, AbstractParticleEffectType.FROST_LORD);
        this.state = 0;
    }

    @Override
    public void onUpdate() {

        final boolean sneaking = UserState.isSneaking();
        final Location location = player.getLocation();

        if (isUserMoving()) {
            location.add(0, 0.5, 0);

            Particles.displayColor(ParticleType.REDSTONE, location, 0xFF, 0xFF, 0xFF, 0.0D, 5);

            this.state = 0.0F;

            if (!sneaking) {
                return;
            }
        }

        this.state = (float) (this.state + 0.2);

        float height = this.state * 0.4F;

        // Four points a quarter turn apart (0, π/2, π, 3π/2); float rounding leaves the fifth step
        // just above 2π, so it is not drawn.
        for (float angle = 0; angle <= 6.283185307179586; angle = (float) (angle + 1.5707963267948966)) {
            final Location newLoc = location.clone();

            float x = 0.25F * (3.0F * TrigMath.PI - this.state) * TrigMath.cos(this.state + angle);
            float z = 0.25F * (3.0F * TrigMath.PI - this.state) * TrigMath.sin(this.state + angle);

            Particles.displayColor(ParticleType.REDSTONE, newLoc.add(x, height, z), 0xFF, 0xFF, 0xFF, 0.0D, 2);

            // while sneaking only one particle is drawn and the spiral is not reset
            if (sneaking) {
                return;
            }
        }

        // About 43 updates of 0.2 reach 8.5, where height is 3.4 and radius 0.25 × (3π − 8.5) ≈
        // 0.23, near the top of the cone.
        if (this.state >= 8.5F) {
            Particles.display(ParticleType.SNOW_SHOVEL, location.add(0, height, 0), 0.0D, 0.0D, 0.0D, 0.5D, 20);

            this.state = 0;
        }
    }
}
