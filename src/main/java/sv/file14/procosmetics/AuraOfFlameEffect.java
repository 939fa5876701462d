/*
 * Draws flame particles around the player on each update. While the player moves, two flames are
 * placed 0.1 in front of and behind the player along the yaw. With ToggleFlag enabled, a moving
 * player gets only those two flames. Otherwise the code falls through to a ring of two opposite
 * flames 0.8 from the centre, turning with the player's tick age.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class AuraOfFlameEffect extends AbstractParticleEffect {
	public AuraOfFlameEffect(Core procosmetics, User user) {
		super(procosmetics, user, AbstractParticleEffectType.AURA_OF_FLAME);
	}

	@Override
	public void onUpdate() {
		Location location = player.getLocation();
		boolean complete = ToggleFlag.isEnabled();

		Vector vector = new Vector(0, 0.4, 0);

		update:
		{
			if (isUserMoving()) {
				float yaw = TrigMath.toRadians(location.getYaw());
				float xSpeed = 0.1f, zSpeed = 0.1f;
				float deltaX = xSpeed * TrigMath.cos(yaw), deltaZ = zSpeed * TrigMath.sin(yaw);

				location.add(deltaX, 0.1d, deltaZ);
				Particles.display(ParticleType.FLAME, location, vector, 0.3d);
				// location was already moved by the add above, so subtracting twice the offset
				// jumps from the front point to its mirror behind the player.
				location.subtract(2 * deltaX, 0d, 2 * deltaZ);
				Particles.display(ParticleType.FLAME, location, vector, 0.3d);

				// Breaking out of the labeled block skips the ring.
				if (complete)
					break update;
			}

			// When the moving branch falls through, location keeps that branch's shift, so the
			// ring's centre sits 0.4 up and slightly behind the player.
			location.add(0, 0.3d, 0);

			// At 0.2 radians per tick lived, the ring makes one full turn about every 31 ticks.
			float angle = player.getTicksLived() * 0.2f;
			float radius = 0.8f;
			float deltaX = radius * TrigMath.cos(angle), deltaZ = radius * TrigMath.sin(angle);

			location.add(deltaX, 0, deltaZ);
			Particles.display(ParticleType.FLAME, location, vector, 0.2d);
			location.subtract(2 * deltaX, 0, 2 * deltaZ);
			Particles.display(ParticleType.FLAME, location, vector, 0.2d);
		}

		if (Core.getActiveInstance() == null) {
			ToggleFlag.setEnabled(!complete);
		}
	}
}
