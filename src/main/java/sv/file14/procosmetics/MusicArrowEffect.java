/*
 * Shows note particles at the flying arrow and scatters up to 15 of them around the hit point.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class MusicArrowEffect extends AbstractArrowEffect {

	public MusicArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.MUSIC_ARROWS);
	}

	@Override
	public void onUpdate() {
		// Passes a random value from 0 to 24 as the note argument, drawn anew on each update.
		Particles.displayNote(this.arrowLocation, RandomUtil.randomDouble(0.0, 24.0));
	}

	@Override
	public void onArrowHit() {
		Core[] cores = SparklyArrowEffect.getCores2();

		// All 15 notes appear only while SparklyArrowEffect's shared array is non-null.
		for (int j = 0; j < 15; j++) {
			// The location is cloned so the random offset does not shift arrowLocation itself.
			Particles.displayNote(this.arrowLocation.clone().add(RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0), RandomUtil.randomDouble(-1.0, 1.0)), RandomUtil.randomDouble(0.0, 24.0));

			if (cores == null) {
				break;
			}
		}
	}
}
