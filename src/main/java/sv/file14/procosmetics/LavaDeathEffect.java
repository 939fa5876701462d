/*
 * Plays lava particles at the display entity's location when the death effect fires. It uses one
 * Particles.display call with the values 0.0 and 20, with no loop and no random spread.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LavaDeathEffect
extends AbstractDeathEffect
{
    public
    LavaDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.LAVA_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        // Unlike FlameDeathEffect, the point is not raised one block.
        Particles.display(ParticleType.LAVA, this.displayEntity.getLocation(), 0.0, 20);
    }
}
