/*
 * Draws happy-villager particles at the arrow as it flies. On hit it bursts up to 70 emerald-block
 * crack particles along random vectors whose components lie between -5 and 5.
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

public class GreenArrowEffect extends AbstractArrowEffect {

	public GreenArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.GREEN_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.VILLAGER_HAPPY, this.arrowLocation, 0.0, 2);
	}

	@Override
	public void onArrowHit() {
		ItemStack stack = new ItemStack(Material.EMERALD_BLOCK);

		// Fetched once before the loop; a null array cuts the burst to one particle.
		// SparklyArrowEffect's static initializer creates the array, so this happens only after
		// setCores2(null).
		Core[] cores = SparklyArrowEffect.getCores2();

		for (int j = 0; j < 70; j++) {
			Particles.displayItemCrack(this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), stack, 0.1);

			if (cores == null) {
				break;
			}
		}
	}
}
