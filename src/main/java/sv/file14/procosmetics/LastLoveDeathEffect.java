/*
 * Scatters 8 heart particles around the display entity's own location, with no vertical lift. Each
 * heart is shifted by a random offset between -1 and 1 on every axis. The loop stops after one
 * heart when WetDeathEffect.getStartOffset() returns non-zero.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LastLoveDeathEffect
extends AbstractDeathEffect
{
    public
    LastLoveDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.LAST_LOVE);
    }
    
    @Override
    protected
    void playEffect()
    {
        /* Location to center the effect. */
        final Location location = this.displayEntity.getLocation();
        final int startOffset = WetDeathEffect.getStartOffset();
        
        for(int i = 0; i < 8; ++i)
        {
            /* Particle offset. */
            final double offsetX = RandomUtil.randomInRange(-1.0d, 1.0d);
            final double offsetY = RandomUtil.randomInRange(-1.0d, 1.0d);
            final double offsetZ = RandomUtil.randomInRange(-1.0d, 1.0d);
            
            /* Play the effect. */
            Particles.display(ParticleType.HEART, location.clone().add(offsetX, offsetY, offsetZ));
            
            if(startOffset != 0)
            {
                break;
            }
        }
    }
}
