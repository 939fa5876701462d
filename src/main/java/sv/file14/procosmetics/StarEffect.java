/*
 * Draws a star of yellow dust on the ground while the player stands still, and a single firework
 * spark at the feet while moving. The star is five straight lines between the points of a regular
 * pentagon of radius 1.3. Each line is sampled at eight spots, giving 40 particles per update, and
 * all of them are turned by an angle that grows with the player's ticks lived.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A slowly turning yellow five-pointed star on the ground around the standing player; sparks at
 * the feet while moving.
 */
public class StarEffect extends AbstractParticleEffect {

    public StarEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.STAR);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 0.1, 0);

        if (isUserMoving()) {
            Particles.display(ParticleType.FIREWORKS_SPARK, location, 0.1, 0, 0.1, 0d, 1);
            return;
        }

        // The turn grows 0.02 radians per tick, e.g. 2 radians after 100 ticks lived.
        float radius = 1.3f, rotation = player.getTicksLived() * 0.02f;
        // 2π/5 radians is 72 degrees between neighbouring points.
        float pointOffset = TrigMath.PI * 2f / 5;
        Vector vector = new Vector();
        // Each line joins a point to the point two steps further round, which gives the star.
        for (int point = 0; point < 5; point++) {
            // E.g. point 0 joins the angles 0 and 144 degrees, and point 4 joins 288 and 432,
            // which is 72 degrees.
            float fromAngle = pointOffset * point, toAngle = pointOffset * (point + 2);
            float fromX = radius * TrigMath.cos(fromAngle), fromZ = radius * TrigMath.sin(fromAngle);
            float toX = radius * TrigMath.cos(toAngle), toZ = radius * TrigMath.sin(toAngle);
            // part runs from 0 to 0.875, so a line's far end is not drawn. That end is the start
            // of another line, so every corner still gets a particle.
            for (int step = 0; step < 8; step++) {
                float part = step / 8f;
                vector.setX(fromX + (toX - fromX) * part);
                vector.setZ(fromZ + (toZ - fromZ) * part);
                // setX and setZ overwrite the vector on every step and Y stays 0, so the turn
                // never builds up from one step to the next.
                VectorMath.rotateAroundAxisY(vector, rotation);
                location.add(vector);
                Particles.displayColor(ParticleType.REDSTONE, location, 255, 230, 0, 0d, 1);
                // Subtracting the same vector brings location back to the centre before the next
                // spot.
                location.subtract(vector);
            }
        }
    }
}
