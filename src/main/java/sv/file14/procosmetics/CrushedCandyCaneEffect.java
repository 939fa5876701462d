/*
 * Sprays red, white and green candy-cane item-crack particles around the player. A moving player
 * gets three small bursts 0.6 above the feet, and if ToggleFlag is inactive that is all.
 * Otherwise, and for a player standing still, three larger bursts also circle at radius 1, 2.4
 * above the feet.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class CrushedCandyCaneEffect extends AbstractParticleEffect {
	public CrushedCandyCaneEffect(Core procosmetics, User user) {
		super(procosmetics, user, AbstractParticleEffectType.CRUSHED_CANDY_CANE);
	}

	@Override
	public void onUpdate() {
		boolean complete = ToggleFlag.isActive();
		Location location = player.getLocation().add(0, 0.6, 0);

		if (isUserMoving()) {
			Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d,
					ItemStacks.CANDY_CANE_RED.toItemStack(),
					0d, 2);
			Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d,
					ItemStacks.CANDY_CANE_WHITE.toItemStack(),
					0d, 2);
			Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d,
					ItemStacks.CANDY_CANE_GREEN.toItemStack(),
					0d, 2);

			if (!complete)
				return;
		}

		float angle = player.getTicksLived() * 0.2f;
		// The angle grows 0.2 radians per tick lived. The added 1.8 stacks on the earlier 0.6, so
		// the circle sits at 2.4.
		location.add(TrigMath.cos(angle), 1.8d, TrigMath.sin(angle));
		Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d,
				ItemStacks.CANDY_CANE_RED.toItemStack(),
				0.0d, 3);
		Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d,
				ItemStacks.CANDY_CANE_WHITE.toItemStack(),
				0.0d, 3);
		Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d,
				ItemStacks.CANDY_CANE_GREEN.toItemStack(),
				0.0d, 3);
	}
}
