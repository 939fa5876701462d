/*
 * Enchanted arrow effect: each update shows enchantment glyphs at the arrow's position, and a hit
 * scatters glyphs in a box around the impact point.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Arrow effect that trails enchantment glyphs and scatters them around the impact.
 */
public class EnchantedArrowEffect extends AbstractArrowEffect {

	public EnchantedArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.ENCHANTED_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.ENCHANTMENT_TABLE, this.arrowLocation, 0.0, 2);
	}

	@Override
	public void onArrowHit() {
		Core[] cores = SparklyArrowEffect.getCores2();

		// At most 20 glyphs on impact, each placed at its own random offset between -1 and 1 on
		// every axis.
		for (int j = 0; j < 20; j++) {
			// Cloning keeps arrowLocation itself unmoved by the random offsets.
			Particles.display(ParticleType.ENCHANTMENT_TABLE, this.arrowLocation.clone().add(RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0)));

			if (cores == null) {
				break;
			}
		}
	}
}
