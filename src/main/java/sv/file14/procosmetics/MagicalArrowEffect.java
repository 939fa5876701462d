/*
 * Trails witch-spell particles behind the arrow. On hit it scatters up to 20 more at random points
 * within one block on each axis of the arrow.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class MagicalArrowEffect extends AbstractArrowEffect {

	public MagicalArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.MAGICAL_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.SPELL_WITCH, this.arrowLocation, 0.0, 1);
	}

	@Override
	public void onArrowHit() {
		// A null array here stops the scatter after one particle.
		Core[] cores = SparklyArrowEffect.getCores2();

		for (int j = 0; j < 20; j++) {
			// The offset is applied to a clone so that arrowLocation stays fixed for every pass
			// and for later updates.
			Particles.display(ParticleType.SPELL_WITCH, this.arrowLocation.clone().add(RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0)));

			if (cores == null) {
				break;
			}
		}
	}
}
