/*
 * Shows 30 note particles around a point one block above the display entity. Each note sits at a
 * random offset between -1 and 1 per axis and carries a random note value from 0 to 24. Unlike the
 * sibling effects, it checks WetDeathEffect.getState() directly.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class MusicalDeathEffect
extends AbstractDeathEffect
{
    public
    MusicalDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.MUSICAL_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        /* Location to center the effect. */
        final Location location = this.displayEntity.getLocation().add(0.0d, 1.0d, 0.0d);
        // getState returns 0 exactly when getStartOffset is non-zero, so this stops the loop under
        // the same condition as the other effects.
        final int state = WetDeathEffect.getState();
    
        for(int i = 0; i < 30; ++i)
        {
            /* Particle offset. */
            final double offsetX = RandomUtil.randomInRange(-1.0d, 1.0d);
            final double offsetY = RandomUtil.randomInRange(-1.0d, 1.0d);
            final double offsetZ = RandomUtil.randomInRange(-1.0d, 1.0d);
        
            /* Particle data. */
            final double data = RandomUtil.randomInRange(0.0d, 24.0d);
        
            /* Play the effect. */
            Particles.displayNote(location.clone().add(offsetX, offsetY, offsetZ), data);
            
            if(state == 0)
            {
                break;
            }
        }
    }
}
