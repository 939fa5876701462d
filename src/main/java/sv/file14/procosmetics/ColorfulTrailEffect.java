/*
 * Draws a ten-point line of coloured dust at the player's feet, rotated by the negative yaw in
 * radians. Its colour steps around the hue wheel only while the player moves. When ToggleFlag is
 * active, only the first point, at x = -0.85 before rotation, is drawn.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ColorfulTrailEffect extends AbstractParticleEffect {
	private int red = 255, green = 0, blue = 0;

	public ColorfulTrailEffect(Core procosmetics, User user) {
		super(procosmetics, user, AbstractParticleEffectType.COLORFUL_TRAIL);
	}

	@Override
	public void onUpdate() {
		Location location = player.getLocation().add(0, 0.1, 0);
		float x = -0.85f, rotation =
				-TrigMath.toRadians(location.getYaw());
		boolean complete = ToggleFlag.isActive();
		Vector vector = new Vector();

		if (isUserMoving()) {
			cycleColor();
		}

		for (int points = 0; points < 10; points++) {
			vector.setX(x);
			vector.setZ(0);
			VectorMath.rotateAroundAxisY(vector, rotation);
			location.add(vector);
			Particles.displayColor(ParticleType.REDSTONE, location, red, green,
					blue, 0d, 2);
			location.subtract(vector);

			// Points run from -0.85 to 0.95 in steps of 0.2.
			x += 0.2;

			if (complete)
				break;
		}
	}

	/**
	 * Walks red, yellow, green, cyan, blue, magenta and back to red in steps of 15, so each leg
	 * takes 17 calls. The checks are separate ifs, so at a corner two can fire in one call. From
	 * (255, 240, 0), the first raises green to 255, and the second then lowers red to 240.
	 */
	private void cycleColor() {
		if (red == 255 && green < 255 && blue == 0) {
			green += 15;
		} if (green == 255 && red > 0 && blue == 0) {
			red -= 15;
		} if (green == 255 && blue < 255 && red == 0) {
			blue += 15;
		} if (blue == 255 && green > 0 && red == 0) {
			green -= 15;
		} if (blue == 255 && red < 255 && green == 0) {
			red += 15;
		} if (red == 255 && blue > 0 && green == 0) {
			blue -= 15;
		}
	}
}
