/*
 * Draws witch-spell particles for the user: while moving, two rising puffs either side of the
 * feet; otherwise, or when moving and UserState.isWalking() is false, a small spell burst and two
 * flames thrown down and outward from 2.5 blocks up, turning with the player's tick count.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FlameOfMagicParticleEffect extends AbstractParticleEffect {

    public FlameOfMagicParticleEffect(final Core plugin, final User user) {
        super(plugin, user, AbstractParticleEffectType.FLAME_OF_MAGIC);
    }

    @Override
    public void onUpdate() {
        boolean remaining = UserState.isWalking();
        final Location location = player.getLocation();
        float yaw;

		/* Drawing magic particles when the user is walking */
        if (isUserMoving()) {
            yaw = TrigMath.toRadians(location.getYaw());
            // Minecraft faces yaw 0 toward +z, so (cos yaw, sin yaw) is perpendicular to the
            // facing and the 0.12 offset sits to one side; subtracting twice it puts the second
            // puff on the other side.
            float factorX = 0.12F * TrigMath.cos(yaw);
            float factorZ = 0.12F * TrigMath.sin(yaw);

            location.add(factorX, 0.2D, factorZ);
            Particles.displayDirectional(ParticleType.SPELL_WITCH, location, 0D, 1D, 0D, 0.2D);
            location.subtract(2 * factorX, 0D, 2 * factorZ);
            Particles.displayDirectional(ParticleType.SPELL_WITCH, location, 0D, 1D, 0D, 0.2D);

            if (remaining) {
                return;
            }
        }

		/* Drawing before flame choma */
        Particles.display(ParticleType.SPELL_WITCH, location, 0.3, 2);
        location.add(0F, 2.5F, 0F);

		/* Drawing flame chomas when user is not walking */
        yaw = player.getTicksLived() * 0.15F;
        float sx = 1.5F * TrigMath.cos(yaw);
        float sz = 1.5F * TrigMath.sin(yaw);

        Particles.displayDirectional(ParticleType.FLAME, location, sx, -1.5D, sz, 0.1D);
        Particles.displayDirectional(ParticleType.FLAME, location, -sx, -1.5D, -sz, 0.1D);
    }

}
