/*
 * Swings two mirrored flames around the player with a pulsing radius. A moving player gets one
 * flame 0.4 up and, with ToggleFlag enabled, nothing more. Otherwise the per-instance step and
 * angle advance on each update and set where the pair is drawn.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class DemonTwistEffect extends AbstractParticleEffect
{
    private int step;
    private float angle;

    public DemonTwistEffect(Core procosmetics, User user)
    {
        super(procosmetics, user, AbstractParticleEffectType.DEMON_TWIST);
    }

    @Override
    public void onUpdate()
    {
        boolean complete = ToggleFlag.isEnabled();
        Location location = player.getLocation().add(0, 0.2, 0);

        if (isUserMoving())
        {
            Particles.display(ParticleType.FLAME, location.add(0, 0.2d, 0), 0.1d, 1);
            if (complete) return;
        }

        float finalRadius = 2f;
        float radius = 4;
        float radial = TrigMath.toRadians(step);
        // step is read as degrees, so the radius is 2 * sin(4 * step). Step 0 gives 0, step 22
        // about 2, and step 45 back to 0. Between 45 and 90 the radius is negative, which flips
        // the pair to the opposite side.
        finalRadius *= TrigMath.sin(radius * radial);
        step++;
        if (step >= 180)
        {
            step = 0;
        }
        angle += 0.15;

        // The angle resets after half a turn, and the mirrored second flame covers the other half.
        if (angle > Math.PI)
        {
            angle = 0;
        }

        float x = TrigMath.cos(angle) * finalRadius, z = TrigMath.sin(angle) * finalRadius;

        location.add(x, 0, z);
        Particles.display(ParticleType.FLAME, location, 0d, 2);
        location.subtract(2 * x, 0, 2 * z);
        Particles.display(ParticleType.FLAME, location, 0d, 2);
    }
}
