/*
 * Scatters cracked-item particles from three candy cane item stacks at the dead entity's feet.
 * Each loop pass sends one particle per stack, each with its own random vector whose components
 * lie between -5 and 5. Up to 50 passes run, depending on a state value read once from
 * WetDeathEffect before the loop. The three stacks are fetched once and reused for every pass.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class CandyCaneDeathEffect extends AbstractDeathEffect {

	public CandyCaneDeathEffect(Core core, User user) {
		super(core, user, AbstractDeathEffectType.CANDY_CANE_REMAINS);
	}

	@Override
	protected void playEffect() {
		Location location = this.entity.getLocation();
		ItemStack firstStack = ItemStacks.candyCaneOne.getItemStack();
		ItemStack secondStack = ItemStacks.candyCaneTwo.getItemStack();
		ItemStack thirdStack = ItemStacks.candyCaneThree.getItemStack();

		int state = WetDeathEffect.getState();

		for (int j = 0; j < 50; j++) {
			Particles.displayItemCrack(location, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)),
					firstStack, 0.1);

			Particles.displayItemCrack(location,
					new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)),
					secondStack, 0.1);

			Particles.displayItemCrack(location,
					new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)),
					thirdStack, 0.1);
			// A state of 0 ends the loop after the first pass, leaving 3 particles instead of 150.
			if (state == 0)
				break;
		}
	}
}
