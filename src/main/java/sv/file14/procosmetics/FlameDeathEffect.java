/*
 * Plays a flame burst one block above the display entity. It makes one LAVA call with the values
 * 0.0 and 2, then sends 30 FLAME particles from that point, each with a random velocity between -5
 * and 5 on every axis. The loop stops after its first pass when WetDeathEffect.getStartOffset() is
 * non-zero, which happens only when that class's state is 0.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FlameDeathEffect
extends AbstractDeathEffect
{
    public
    FlameDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.FLAME_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        /* Location to center the effect. */
        final Location location = this.displayEntity.getLocation().add(0.0d, 1.0d, 0.0d);
        final int startOffset = WetDeathEffect.getStartOffset();
        
        // This is sent once, before the loop, so the lava output does not depend on the start
        // offset check.
        Particles.display(ParticleType.LAVA, location, 0.0d, 2);
        
        for(int i = 0; i < 30; ++i)
        {
            /* Particle velocity. */
            final Vector velocity = new Vector(RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d));
            
            /* Play the effect. */
            Particles.display(ParticleType.FLAME, location, velocity, 0.1d);
            
            if(startOffset != 0)
            {
                break;
            }
        }
    }
}
