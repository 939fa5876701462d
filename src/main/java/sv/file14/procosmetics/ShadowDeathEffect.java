/*
 * Plays large smoke particles at the display entity's location when the death effect fires. It
 * uses one Particles.display call with the values 0.5, 1.0, 0.5, 0.1 and 15, with no loop or
 * randomness of its own.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ShadowDeathEffect
extends AbstractDeathEffect
{
    public
    ShadowDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.SHADOW_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        Particles.display(ParticleType.SMOKE_LARGE, this.displayEntity.getLocation(), 0.5d, 1.0d, 0.5d, 0.1d, 15);
    }
}
