/*
 * Trails hearts behind the flying arrow. On hit it scatters up to 8 hearts at random points inside
 * a two-block cube centred on the arrow.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LoveArrowEffect extends AbstractArrowEffect {

	public LoveArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.LOVE_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.HEART, this.arrowLocation, 0.0, 2);
	}

	@Override
	public void onArrowHit() {
		Core[] cores = SparklyArrowEffect.getCores2();

		// The loop runs all 8 passes only while the array from SparklyArrowEffect is non-null.
		for (int j = 0; j < 8; j++) {
			// Cloning first keeps Location.add from moving the shared arrow location between
			// hearts.
			Particles.display(ParticleType.HEART, this.arrowLocation.clone().add(RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0)));

			if (cores == null) {
				break;
			}
		}
	}
}
