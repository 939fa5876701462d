/*
 * Strikes lightning at the display entity's location through that entity's world.
 * strikeLightningEffect is Bukkit's visual-only strike, so it does no damage.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;

public class LightningDeathEffect
extends AbstractDeathEffect
{
    public
    LightningDeathEffect(final Core core, final User user)
    {
        super(core, user, AbstractDeathEffectType.LIGHTNING_DEATH);
    }
    
    @Override
    protected
    void playEffect()
    {
        this.displayEntity.getWorld().strikeLightningEffect(this.displayEntity.getLocation());
    }
}
