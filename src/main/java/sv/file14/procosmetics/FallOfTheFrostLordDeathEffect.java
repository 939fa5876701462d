/*
 * Plays a burst of quartz-block crack particles one block above the display entity when the death
 * effect fires. The base class is built with the FALL_OF_THE_FROST_LORD type. playEffect sends 70
 * particles from that single point, and each particle gets its own random velocity with every
 * component between -5 and 5. The start offset is read from WetDeathEffect once, before the loop,
 * so the whole run follows that one value.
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

public class FallOfTheFrostLordDeathEffect
extends AbstractDeathEffect
{
    public
    FallOfTheFrostLordDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.FALL_OF_THE_FROST_LORD);
    }
    
    @Override
    protected
    void playEffect()
    {
        /* Location to center the effect. */
        final Location location = this.displayEntity.getLocation().add(0.0d, 1.0d, 0.0d);
        // While WetDeathEffect's state is non-zero, such as the 26 its static block sets, this is
        // 0 and all 70 iterations run.
        final int startOffset = WetDeathEffect.getStartOffset();
        /* Item stack to crack from quartz block. */
        final ItemStack itemStack = new ItemStack(Material.QUARTZ_BLOCK);
        
        for(int i = 0; i < 70; ++i)
        {
            /* Particle velocity. */
            final Vector velocity = new Vector(RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d));
    
            /* Play the effect. */
            Particles.displayItemCrack(location, velocity, itemStack , 0.1d);
            
            // A non-zero offset comes only from a WetDeathEffect state of 0, and it ends the loop
            // after the first particle.
            if(startOffset != 0)
            {
                Core.setInstances(new Core[2]);
                break;
            }
        }
    }
}
