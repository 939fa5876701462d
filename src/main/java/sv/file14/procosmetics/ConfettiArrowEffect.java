/*
 * Confetti arrow effect: one confetti item-crack particle at the arrow on each update, and on hit
 * a burst of confetti particles thrown in random directions.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Arrow effect that trails confetti and bursts into confetti of random colours on impact.
 */
public class ConfettiArrowEffect extends AbstractArrowEffect {

	public ConfettiArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.CONFETTI_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.displayItemCrack(this.arrowLocation, 0.0, 0.0, 0.0, ItemStacks.getConfettiItem(), 0.0, 1);
	}

	@Override
	public void onArrowHit() {
		Core[] cores = SparklyArrowEffect.getCores2();

		for (int j = 0; j < 70; j++) {
			// getConfettiItem is called afresh for each particle; each one gets a random direction
			// with parts between -5 and 5, at speed 0.1.
			Particles.displayItemCrack(this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), ItemStacks.getConfettiItem(), 0.1);

			if (cores == null) {
				break;
			}
		}
	}
}
