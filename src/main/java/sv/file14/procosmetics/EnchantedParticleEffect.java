/*
 * Draws enchantment-table particles around the user each update: a tight burst of 5 near the hips
 * while moving and a wider burst of 5 higher up, the second skipped when moving and
 * UserState.isWalking() is true.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EnchantedParticleEffect extends AbstractParticleEffect {

    public EnchantedParticleEffect(final Core plugin, final User user) {
        super(plugin, user, AbstractParticleEffectType.ENCHANTED);
    }

    @Override
    public void onUpdate() {
        boolean tick = UserState.isWalking();
        final Location location = player.getLocation();

        if (isUserMoving()) {
            Particles.display(ParticleType.ENCHANTMENT_TABLE, location.add(new Vector(0, 0.8, 0)), 0.2, 5);
            if (tick) {
                return;
            }
        }

        // add changes location in place, so after the moving burst this lands 0.8 + 1.5 = 2.3
        // above the feet instead of 1.5.
        Particles.display(ParticleType.ENCHANTMENT_TABLE, location.add(0, 1.5, 0), 1.0, 5);
    }

}
