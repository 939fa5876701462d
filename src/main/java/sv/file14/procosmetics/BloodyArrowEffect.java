package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * An {@link AbstractArrowEffect} that causes arrows to leave a red particle
 * trail behind and shatter into fragments upon impact with another surface.
 *
 */
public class BloodyArrowEffect extends AbstractArrowEffect {

	public BloodyArrowEffect(Core plugin, User user) {
		super(plugin, user, AbstractArrowEffectType.BLOODY_ARROWS);
	}

	@Override
	public void onUpdate() {
		// Pure red dust is shown on every update at the arrow's current location.
		Particles.displayColor(ParticleType.REDSTONE, arrowLocation, 255, 0, 0, 0.0, 5);
	}

	@Override
	public void onArrowHit() {
		Core[] cores2 = SparklyArrowEffect.getCores2();
		// Up to seventy item-crack particles, each with a velocity drawn per axis from
		// RandomUtil.randomDouble(-5.0, 5.0). If getCores2 returned null, the loop stops after the
		// first one.
		for (int i = 0; i < 70; i++) {
			Particles.displayItemCrack(arrowLocation,
					new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0),
							RandomUtil.randomDouble(-5.0, 5.0)),
					new ItemStack(Material.REDSTONE_BLOCK), 0.1);
			if (cores2 == null) {
				break;
			}
		}
	}

}
