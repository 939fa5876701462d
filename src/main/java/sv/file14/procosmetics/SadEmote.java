/*
 * Shows water-drop particles 0.2 blocks above the player's eyes after each emote frame from 16
 * through 34, 19 frames in all.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.EmoteCosmetic;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SadEmote
extends EmoteCosmetic
{
    public
    SadEmote(final Core core, final User user)
    {
        super(core, user, AbstractEmoteType.SAD);
    }
    
    @Override
    protected
    void afterFrame()
    {
        /* If this is a fragment where water drop particles spawn. */
        if(this.frameIndex > 15 && this.frameIndex < 35)
        {
            // Each qualifying frame makes one call with the values 0.15, 0.1, 0.15, 0.0 and 10.
            // The frame-range check above is the only thing that limits how often it fires.
            Particles.display(ParticleType.WATER_DROP,
                              this.player.getEyeLocation().add(0.0d, 0.2d, 0.0d),
                              0.15d,
                              0.1d,
                              0.15d,
                              0.0d,
                              10
                             );
        }
    }
}
