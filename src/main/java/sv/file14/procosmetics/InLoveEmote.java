/*
 * After each emote frame, shows a heart 0.4 blocks above the player's eyes, on frames 14 and 18
 * only. It also reads WinkEmote's shared flag to decide whether to pass a new three-element array
 * to Core.setInstances.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.EmoteCosmetic;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class InLoveEmote
extends EmoteCosmetic
{
    public
    InLoveEmote(final Core core, final User user)
    {
        super(core, user, AbstractEmoteType.IN_LOVE);
    }
    
    @Override
    protected
    void afterFrame()
    {
        // The flag starts false, and WinkEmote's static block leaves it false, so the branch below
        // runs only after setWinkEnabled(true) is called.
        final boolean winkEnabled = WinkEmote.isWinkEnabled();
        
        /* If this is a fragment where hearts spawn. */
        if(this.frameIndex == 14 || this.frameIndex == 18)
        {
            Particles.display(ParticleType.HEART, this.player.getEyeLocation().add(0.0d, 0.4d, 0.0d));
        }
        
        if(winkEnabled)
        {
            Core.setInstances(new Core[3]);
        }
    }
}
