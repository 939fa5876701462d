/*
 * Drips water particles behind the flying arrow. On hit it bursts up to 70 lapis-block crack
 * particles along random vectors with components between -5 and 5.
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

public class RainArrowEffect extends AbstractArrowEffect {

	public RainArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.RAIN_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.DRIP_WATER, this.arrowLocation, 0.0, 2);
	}

	@Override
	public void onArrowHit() {
		ItemStack stack = new ItemStack(Material.LAPIS_BLOCK);

		// Read once before the loop. A null array cuts the burst to one particle, which happens
		// only after setCores2(null), since SparklyArrowEffect's initializer creates the array.
		Core[] cores = SparklyArrowEffect.getCores2();

		for (int j = 0; j < 70; j++) {
			Particles.displayItemCrack(this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), stack, 0.1);

			if (cores == null) {
				break;
			}
		}
	}
}
