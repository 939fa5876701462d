/*
 * Trails large smoke behind the flying arrow and releases up to 15 more smoke particles at the hit
 * point, each sent along a random vector.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ShadowArrowEffect extends AbstractArrowEffect {

	public ShadowArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.SHADOW_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.SMOKE_LARGE, this.arrowLocation);
	}

	@Override
	public void onArrowHit() {
		Core[] cores = SparklyArrowEffect.getCores2();

		// The count reaches 15 only when the array from SparklyArrowEffect is non-null; null stops
		// the loop after one particle.
		for (int j = 0; j < 15; j++) {
			// Unlike the trail call, this passes a vector and 0.1, as the item-crack bursts do.
			Particles.display(ParticleType.SMOKE_LARGE, this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), 0.1);

			if (cores == null) {
				break;
			}
		}
	}
}
