/*
 * On death, shows 150 enchantment-table particles spread by 1.2 around a point a random height
 * above the entity.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EnchantedDeathEffect extends AbstractDeathEffect {
	public EnchantedDeathEffect(Core core, User user) {
		super(core, user, AbstractDeathEffectType.ENCHANTED_DEATH);
	}

	@Override
	protected void playEffect() {
		// The height, from 0.8 to 2.0 blocks, is drawn once per death, so the whole cloud shares
		// one centre.
		Particles.display(ParticleType.ENCHANTMENT_TABLE, this.entity.getLocation().add(0.0, RandomUtil.randomDouble(0.8, 2.0), 0.0), 1.2, 150);
	}
}
