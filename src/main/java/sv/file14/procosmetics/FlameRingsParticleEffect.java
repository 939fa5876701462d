/*
 * Draws flame particles for the user: while moving, two flames rising beside the feet; otherwise,
 * or when UserState.isWalking() is false, one flame per update on a tilted ring 1 block up that
 * follows the player's yaw.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FlameRingsParticleEffect extends AbstractParticleEffect {

    public FlameRingsParticleEffect(final Core plugin, final User user) {
        super(plugin, user, AbstractParticleEffectType.FLAME_RINGS);
    }

    @Override
    public void onUpdate() {
        boolean tick = UserState.isWalking();
        final Location location = player.getLocation();
        float angle;

        if (isUserMoving()) {
            angle = TrigMath.toRadians(location.getYaw());

            float factorX = 0.1F * TrigMath.cos(angle);
            float factorZ = 0.1F * TrigMath.sin(angle);

            final Vector dir = new Vector(0, 0.6, 0);

            Particles.display(ParticleType.FLAME, location.add(factorX, 0, factorZ), dir, 0.3);
            Particles.display(ParticleType.FLAME, location.subtract(2 * factorX, 0, 2 * factorZ), dir, 0.3);

            if (tick) {
                return;
            }
        }

        location.add(0, 1, 0);
        // 0.2 rad per tick lived: one lap of the ring takes about 31 ticks (2π / 0.2 ≈ 31.4).
        angle = player.getTicksLived() * 0.2F;

        float x = TrigMath.cos(angle);
        float z = TrigMath.sin(angle);

        final Vector dir = new Vector(x, 0, z);

        // Tilts the unit circle point about X, then turns it with the player's yaw so the ring
        // keeps its angle to the facing.
        RandomUtil.rotateAroundAxisX(dir, 45.0);
        RandomUtil.rotateAroundAxisY(dir, -TrigMath.toRadians(270 + location.getYaw()));

        Particles.display(ParticleType.FLAME, location.add(dir), 0F);
    }

}
