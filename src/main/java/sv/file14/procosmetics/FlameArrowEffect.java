/*
 * Flame arrow effect: each update shows a flame at the arrow's position, and a hit flings flames
 * out from the impact point.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Arrow effect that trails flames and flings flames outward on impact.
 */
public class FlameArrowEffect extends AbstractArrowEffect {

	public FlameArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.FLAME_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.FLAME, this.arrowLocation, 0.0, 1);
	}

	@Override
	public void onArrowHit() {
		Core[] cores = SparklyArrowEffect.getCores2();

		// At most 30 flames on impact. Each is given its own random vector with components between
		// -5 and 5, so they spread in all directions from the impact point.
		for (int j = 0; j < 30; j++) {
			Particles.display(ParticleType.FLAME, this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), 0.1);

			if (cores == null) {
				break;
			}
		}
	}
}
