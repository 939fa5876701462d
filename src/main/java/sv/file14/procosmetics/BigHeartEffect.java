package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A large red heart outline standing behind the player; a red dust trail while moving.
 */
public class BigHeartEffect extends AbstractParticleEffect {

    public BigHeartEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.BIG_HEART);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();

        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location.add(0, 0.3, 0), 255, 0, 0, 0d, 2);
            return;
        }

        float rotation = -TrigMath.toRadians(location.getYaw());
        Vector vector = new Vector();
        // Heart curve x = 16 sin³t, y = 13 cos t − 5 cos 2t − 2 cos 3t − cos 4t, scaled to about 1.3 blocks.
        for (float t = 0; t < TrigMath.PI * 2f; t += TrigMath.PI / 16f) {
            float sin = TrigMath.sin(t);
            vector.setX(0.04 * 16 * sin * sin * sin);
            vector.setY(1.3 + 0.04 * (13 * TrigMath.cos(t) - 5 * TrigMath.cos(2 * t) - 2 * TrigMath.cos(3 * t) - TrigMath.cos(4 * t)));
            vector.setZ(-0.5);
            VectorMath.rotateAroundAxisY(vector, rotation);
            location.add(vector);
            Particles.displayColor(ParticleType.REDSTONE, location, 255, 0, 0, 0d, 1);
            location.subtract(vector);
        }
    }
}
