/*
 * Scatters 20 SPELL_WITCH particles in a cube around a point one block above the display entity.
 * Each particle sits at a random offset between -1 and 1 per axis. The loop stops after its first
 * particle when WetDeathEffect.getStartOffset() is non-zero, which follows from that class's state
 * being 0.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class MagicalDeathEffect
extends AbstractDeathEffect
{
    public
    MagicalDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.MAGICAL_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        /* Location to center the effect. */
        final Location location = this.displayEntity.getLocation().add(0.0d, 1.0d, 0.0d);
        final int startOffset = WetDeathEffect.getStartOffset();
        
        for(int i = 0; i < 20; ++i)
        {
            /* Particle offset. */
            final double offsetX = RandomUtil.randomInRange(-1.0d, 1.0d);
            final double offsetY = RandomUtil.randomInRange(-1.0d, 1.0d);
            final double offsetZ = RandomUtil.randomInRange(-1.0d, 1.0d);
    
            /* Play the effect. */
            Particles.display(ParticleType.SPELL_WITCH, location.clone().add(offsetX, offsetY, offsetZ));
            
            if(startOffset != 0)
            {
                break;
            }
        }
    }
}
