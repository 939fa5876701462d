/*
 * Drips lava particles behind the flying arrow and releases a single burst of 20 lava particles
 * where it hits.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LavaArrowEffect extends AbstractArrowEffect {

	public LavaArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.LAVA_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.DRIP_LAVA, this.arrowLocation, 0.0, 2);
	}

	@Override
	public void onArrowHit() {
		// Unlike most of the arrow effects, this hit burst is one call and does not read the
		// shared array from SparklyArrowEffect.
		Particles.display(ParticleType.LAVA, this.arrowLocation, 0.0, 20);
	}
}
