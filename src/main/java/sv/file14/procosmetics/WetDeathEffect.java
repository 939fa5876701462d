package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Death effect of 80 crack particles of the wet item; also holds the static state the other death
 * effects read.
 */
public class WetDeathEffect
extends AbstractDeathEffect
{
    /** Current state. */
    private static
    int state;
    
    /**
     * state starts at 0, so getStartOffset returns 7 here and state becomes 26 before any other
     * code can read it.
     */
    static
    {
        if(getStartOffset() != 0)
        {
            setState(30 - 4);
        }
    }
    
    public
    WetDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.WET_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        /* Location to center the effect. */
        final Location location = this.displayEntity.getLocation().add(0.0d, 1.0d, 0.0d);
        // Read once before the loop, so a setState during the burst does not change how many
        // particles play.
        final int state = getState();
        /* Item stack to crack from wet item. */
        final ItemStack itemStack = ItemStacks.wetItem.get();
        
        for(int i = 0; i < 80; ++i)
        {
            /* Particle velocity. */
            final Vector velocity = new Vector(RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d),
                                               RandomUtil.randomInRange(-5.0d, 5.0d));
            
            /* Play the effect. */
            Particles.displayItemCrack(location, velocity, itemStack, 0.1d);
            
            if(state == 0)
            {
                break;
            }
        }
    }
    
    /**
     * Sets the current state of the effect.
     *
     * @param state - new state.
     */
    public static
    void setState(final int state)
    {
        // Static and shared by every death effect that reads it, not kept per user.
        WetDeathEffect.state = state;
    }
    
    /**
     * Gets the current state of the effect.
     *
     * @return the current state of the effect.
     */
    public static
    int getState()
    {
        return WetDeathEffect.state;
    }
    
    /**
     * Gets the start offset.
     *
     * @return 7 if no state is set, otherwise 0.
     */
    public static
    int getStartOffset()
    {
        // Worked: state 0 gives 30 - 23 = 7; any other state, such as the 26 set at class load,
        // gives 0.
        return (getState() == 0) ? 30 - 23 : 0;
    }
}
