/*
 * Throws up to 70 confetti item-crack particles from one block above the dead entity, each along a
 * random vector with components between -5 and 5.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class ConfettiDeathEffect extends AbstractDeathEffect {

	public ConfettiDeathEffect(Core core, User user) {
		super(core, user, AbstractDeathEffectType.CONFETTI_DEATH);
	}

	@Override
	protected void playEffect() {
		Location location = this.entity.getLocation().add(0.0, 1.0, 0.0);

		// Read once before the loop; a value of 0 stops it after a single particle.
		int state = WetDeathEffect.getState();

		for (int j = 0; j < 70; j++) {
			Particles.displayItemCrack(location,
					new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)),
					ItemStacks.getConfettiItem(), 0.1);

			if (state == 0)
				break;
		}
	}
}
