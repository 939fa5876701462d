/*
 * Leaves a white redstone-dust trail at the arrow while it flies. On hit it bursts up to 70
 * quartz-block crack particles at the arrow's location, each along a random vector.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FrostLordArrowEffect extends AbstractArrowEffect {

	public FrostLordArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.FROST_LORD_ARROWS);
	}

	@Override
	public void onUpdate() {
		// Colour 255, 255, 255 makes the dust white.
		Particles.displayColor(ParticleType.REDSTONE, this.arrowLocation, 255, 255, 255, 0.0, 3);
	}

	@Override
	public void onArrowHit() {
		ItemStack stack = new ItemStack(Material.QUARTZ_BLOCK);

		// SparklyArrowEffect creates this shared array when that class is initialised, so it is
		// null only after setCores2(null). While it is null, the burst below stops after one
		// particle.
		Core[] cores = SparklyArrowEffect.getCores2();

		for (int j = 0; j < 70; j++) {
			Particles.displayItemCrack(this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), stack, 0.1);

			if (cores == null) {
				break;
			}
		}
	}
}
