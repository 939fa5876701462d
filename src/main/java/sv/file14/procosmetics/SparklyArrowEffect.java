/*
 * Trails firework sparks behind the flying arrow and bursts up to 30 sparks along random vectors
 * on hit. The class also holds the static array that every arrow effect with a hit loop reads and
 * tests for null to decide whether its burst runs in full.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SparklyArrowEffect extends AbstractArrowEffect {
	/**
	 * The loops only test this against null and never touch its slots.
	 */
	private static Core[] cores2;

	// Shared array read by the arrow effects' particle loops
	static {
		// Class initialisation runs before any caller can reach getCores2, so callers get this
		// five-slot array unless setCores2 replaces it.
		if (getCores2() == null) {
			setCores2(new Core[5]);
		}
	}

	public SparklyArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.SPARKLY_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.display(ParticleType.FIREWORKS_SPARK, this.arrowLocation, 0.0, 1);
	}

	@Override
	public void onArrowHit() {
		Core[] cores = getCores2();

		for (int j = 0; j < 30; j++) {

			Particles.display(ParticleType.FIREWORKS_SPARK, this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), 0.1);

			if (cores == null) {
				break;
			}
		}
	}

	/**
	 * Passing null here shortens every arrow-hit loop that reads the array to a single particle.
	 */
	public static void setCores2(Core[] cores2) {
		SparklyArrowEffect.cores2 = cores2;
	}

	public static Core[] getCores2() {
		return cores2;
	}
}
