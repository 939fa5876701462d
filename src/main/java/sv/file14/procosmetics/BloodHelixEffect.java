/*
 * Draws a tapering double helix of red dust around the player. A moving player gets a red puff 0.3
 * above the feet and, with ToggleFlag enabled, nothing more. Otherwise rings of two opposite
 * points are stacked, and their angle advances 2 degrees per tick lived.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class BloodHelixEffect extends AbstractParticleEffect {
	private float angle = 0;

	public BloodHelixEffect(Core procosmetics, User user) {
		super(procosmetics, user, AbstractParticleEffectType.BLOOD_HELIX);
	}

	@Override
	public void onUpdate() {
		boolean complete = ToggleFlag.isEnabled();

		Location location = player.getLocation().add(0, 0.1, 0);

		if (isUserMoving()) {

			location.add(0, 0.2, 0);

			Particles.displayColor(ParticleType.REDSTONE, location, 250, 0, 0, 0d, 2);

			if (complete)
				return;
		}

		// With the flag on, each of the 14 rings rises 0.2 and shrinks 0.08. Ring 0 has radius 1.2
		// at 0.1 up, and ring 13 has radius 0.16 at 2.7 up.
		float size = 1.2f, fullRotations = player.getTicksLived();
		int helixCount = 14;

		for (int helix = 0; helix < helixCount; helix++) {
			// Consecutive rings are offset by 270/14, about 19.3 degrees, which twists the stack.
			float radial = TrigMath.toRadians(270f / helixCount * helix + fullRotations * 2);
			float x = size * TrigMath.cos(radial), z = size * TrigMath.sin(radial),
					x1 = size * TrigMath.cos(radial + TrigMath.PI),
					z1 = size * TrigMath.sin(radial + TrigMath.PI);

			location.add(x, 0, z);
			Particles.display(ParticleType.REDSTONE, location, 255, 0, 0, 0d);
			location.subtract(x, 0, z);

			location.add(x1, 0, z1);
			Particles.display(ParticleType.REDSTONE, location, 255, 0, 0, 0d);
			location.subtract(x1, 0, z1);

			location.add(0, 0.2, 0);

			size -= 0.08f;

			// With the flag off, only the lowest ring is drawn.
			if (!complete)
				break;
		}
	}
}
