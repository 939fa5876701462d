/*
 * Candy cane arrow effect. Each update shows one red, one white and one green item-crack particle
 * at the arrow's current spot, and a hit bursts candy cane particles around it.
 */
package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Arrow effect that trails red, white and green candy crumbs and shatters into them on impact.
 */
public class CandyCaneArrowEffect extends AbstractArrowEffect {

	public CandyCaneArrowEffect(Core core, User user) {
		super(core, user, AbstractArrowEffectType.CANDY_CANE_ARROWS);
	}

	@Override
	public void onUpdate() {
		Particles.displayItemCrack(this.arrowLocation, 0.0, 0.0, 0.0, ItemStacks.CANDY_CANE_RED.toItemStack(), 0.0, 1);
		Particles.displayItemCrack(this.arrowLocation, 0.0, 0.0, 0.0, ItemStacks.CANDY_CANE_WHITE.toItemStack(), 0.0, 1);
		Particles.displayItemCrack(this.arrowLocation, 0.0, 0.0, 0.0, ItemStacks.CANDY_CANE_GREEN.toItemStack(), 0.0, 1);
	}

	@Override
	public void onArrowHit() {
		Core[] cores = SparklyArrowEffect.getCores2();

		for (int j = 0; j < 60; j++) {
			// j mod 3 picks the colour (0 red, 1 white, 2 green), so the colours come in turn.
			ItemStack stack = (j % 3 == 0 ? ItemStacks.CANDY_CANE_RED : j % 3 == 1 ? ItemStacks.CANDY_CANE_WHITE : ItemStacks.CANDY_CANE_GREEN).toItemStack();
			// Each particle gets a random direction with each part between -5 and 5, at speed 0.1.
			Particles.displayItemCrack(this.arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), stack, 0.1);

			if (cores == null) {
				break;
			}
		}
	}
}
