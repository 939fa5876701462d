/*
 * Renders a rotating six-armed dust spiral with flame and portal bursts around the player. A
 * moving player gets a portal and dust puff at the feet and, when ToggleFlag is enabled, nothing
 * else. The spiral is drawn only while the flag is enabled, and the burst then runs every fourth
 * tick. With the flag off, the burst runs on every update.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class BlackHoleEffect extends AbstractParticleEffect {
	public BlackHoleEffect(Core procosmetics, User user) {
		super(procosmetics, user, AbstractParticleEffectType.BLACK_HOLE);
	}

	@Override
	public void onUpdate() {
		boolean complete = ToggleFlag.isEnabled();
		Location location = player.getLocation();

		if (isUserMoving()) {
			Particles.display(ParticleType.PORTAL, location, 0.1d, 0.1d, 0.1d, 0d, 4);
			Particles.displayColor(ParticleType.REDSTONE, location.add(0, 0.3d, 0), 0, 0, 0, 0d, 2);

			if (complete)
				return;
		}

		location.add(0, 0.1d, 0);

		Vector vector = new Vector();
		float yStretch = 1f, steps;
		steps = player.getTicksLived() * 0.02f;

		int portals = 6;
		// Arms are 60 degrees apart. Each arm's six points sit at radii 0, 0.25 and so on up to
		// 1.25, and that radius is also added to the angle, which curls the arm.
		float portalOffset = TrigMath.PI * 2f / portals;
		int tick;

		if (complete) {
			for (int portal = 1; portal <= portals; portal++) {
				for (int point = 0; point < 6; point++) {
					float innerRadius = point / 4f;
					float radial = innerRadius + portalOffset * portal;
					float scaledRadius = innerRadius * yStretch;
					float deltaX = TrigMath.cos(radial) * scaledRadius, deltaZ = TrigMath.sin(radial) * scaledRadius;

					vector.setX(deltaX);
					vector.setZ(deltaZ);
					// The whole spiral turns 0.02 radians per tick lived. The vector's Y is never
					// set and stays 0, so every point stays level.
					VectorMath.rotateAroundAxisY(vector, steps);
					location.add(vector);
					Particles.display(ParticleType.REDSTONE, location, 0, 0, 0, 0d);
					// Undoing the add restores location for the next point, because both calls
					// mutate the same object.
					location.subtract(vector);
				}
			}

			tick = player.getTicksLived() % 4;
		} else {
			// Without the flag the spiral is skipped and the burst below runs every update
			tick = 0;
		}

		if (tick == 0) {
			Location userLocation = player.getLocation();
			// The offset comes from VectorMath.randomRange: up to 1.7 out on X and Z and 0.5 to
			// 0.7 up. direction runs from that point back to the player and is passed with the
			// flame.
			Location particleLocation = userLocation.clone().add(VectorMath.randomRange(-1.7d, 1.7d), VectorMath.randomRange(0.5d, 0.7d), VectorMath.randomRange(-1.7d, 1.7d));
			Vector direction = userLocation.toVector().subtract(particleLocation.toVector());
			Particles.display(ParticleType.FLAME, particleLocation, direction, 0.08d);
			Particles.display(ParticleType.PORTAL, userLocation, 0.6d, 0d, 0.6d, 0d, 3);
		}
	}
}
