/*
 * Bursts up to 70 redstone-block crack particles from a point one block above the dead entity,
 * each along a random vector. How long the loop runs, and whether a state value is written back,
 * depend on static values read from and stored through WetDeathEffect.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class BloodyDeathEffect extends AbstractDeathEffect {

	public BloodyDeathEffect(Core core, User user) {
		super(core, user, AbstractDeathEffectType.BLOODY_DEATH);
	}

	@Override
	protected void playEffect() {
		Location location = this.entity.getLocation().add(0.0, 1.0, 0.0);
		int startOffset = WetDeathEffect.getStartOffset();
		ItemStack stack = new ItemStack(Material.REDSTONE_BLOCK);
		// The loop breaks after the first particle whenever the start offset read before it was
		// non-zero, so the full 70 appear only when it is 0.
		for (int j = 0; j < 70; j++) {
			Particles.displayItemCrack(location, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D),
					RandomUtil.randomDouble(-5.0D, 5.0D)), stack, 0.1);

			if (startOffset != 0)
				break;
		}
		// The incremented offset is written back only when Core.getInstance() returns null, so an
		// offset of 0 is stored as 1.
		if (Core.getInstance() == null)
			WetDeathEffect.setState(++startOffset);
	}
}
