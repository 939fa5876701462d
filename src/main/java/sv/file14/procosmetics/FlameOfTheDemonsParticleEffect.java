/*
 * Draws demon flames for the user: while moving, two rising flames beside the feet and nothing
 * more unless sneaking; otherwise a ring of flames at radius 2.4 that turns 4 degrees per tick
 * lived, each flame sent toward the player's feet.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FlameOfTheDemonsParticleEffect extends AbstractParticleEffect {

    public FlameOfTheDemonsParticleEffect(final Core core, final User user) {
        super(core, user, AbstractParticleEffectType.FLAME_OF_THE_DEMONS);
    }

    @Override
    public void onUpdate() {
        final boolean sneaking = UserState.isSneaking();
        final Location location = player.getLocation();

        if (isUserMoving()) {

            float angle = TrigMath.toRadians(location.getYaw());
            float offset = 0.12F;
            float offsetX = offset * TrigMath.cos(angle);
            float offsetZ = offset * TrigMath.sin(angle);

            location.add(offsetX, 0.2, offsetZ);
            Particles.displayDirectional(ParticleType.FLAME, location, 0.0, 1.0, 0.0, 0.2);
            location.subtract(2 * offsetX, 0, 2 * offsetZ);
            Particles.displayDirectional(ParticleType.FLAME, location, 0.0, 1.0, 0.0, 0.2);

            if (!sneaking) {
                return;
            }
        }

        final float rotationSpeed = 4; // rotation speed of the flames
        final int flameCount = 6; // number of flames

        // If the moving branch ran, location is already 0.2 up, so the ring sits 0.4 up in that
        // case.
        location.add(0, 0.2, 0);
        for (int index = 0; index < flameCount; index++) {
            // Index steps add 120 degrees, so the six flames share three angles (0, 120, 240 plus
            // the spin), two flames each.
            float flameAngle = TrigMath.toRadians(player.getTicksLived() * rotationSpeed + (flameCount * 20) * index);
            float radius = 2.4F; // distance from center to each flame
            float x = radius * TrigMath.cos(flameAngle);
            float z = radius * TrigMath.sin(flameAngle);
            // Swapping x and z for the first three mirrors them across the x = z line, so that
            // trio turns the opposite way to the other three.
            if (index < flameCount / 2) {
                float swap = x;
                x = z;
                z = swap;
            }
            location.add(x, 0, z);
            Vector direction = player.getLocation().toVector().subtract(location.toVector());
            Particles.display(ParticleType.FLAME, location, direction, 0.05);
            // Undoes the offset so every flame is placed from the same center.
            location.subtract(x, 0, z);

            if (sneaking) { // only one flame will be spawned when sneaking
                break;
            }
        }
    }

}
