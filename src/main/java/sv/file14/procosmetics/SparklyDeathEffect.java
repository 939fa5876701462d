/*
 * Sends 30 FIREWORKS_SPARK particles from one point one block above the display entity. Each spark
 * gets its own random velocity with components between -5 and 5. The start offset from
 * WetDeathEffect is read once, before the loop. A non-zero value, which happens only while that
 * class's state is 0, stops the loop after the first spark.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SparklyDeathEffect
extends AbstractDeathEffect
{
    public
    SparklyDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.SPARKLY_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        /* Location to center the effect. */
        final Location location = this.displayEntity.getLocation().add(0.0d, 1.0d, 0.0d);
        final int startOffset = WetDeathEffect.getStartOffset();
        
        for(int i = 0; i < 30; ++i)
        {
            /* Particle velocity. */
            final Vector velocity = new Vector(RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d));
            
            /* Play the effect. */
            Particles.display(ParticleType.FIREWORKS_SPARK, location, velocity, 0.1d);
            
            // With the state of 26 set by WetDeathEffect's static block, the offset is 0, so all
            // 30 sparks are sent.
            if(startOffset != 0)
            {
                break;
            }
        }
    }
}
