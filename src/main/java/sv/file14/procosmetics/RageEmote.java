/*
 * Shows an angry villager particle 0.3 blocks above the player's eyes after each emote frame from
 * 15 through 29, which is 15 frames. Other frames show nothing.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.EmoteCosmetic;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class RageEmote
extends EmoteCosmetic
{
    public
    RageEmote(final Core core, final User user)
    {
        super(core, user, AbstractEmoteType.RAGE);
    }
    
    @Override
    protected
    void afterFrame()
    {
        /* If this is a fragment where villager angry particles spawn. */
        if(this.frameIndex > 14 && this.frameIndex < 30)
        {
            // Both bounds are exclusive, so frames 14 and 30 are skipped.
            Particles.display(ParticleType.VILLAGER_ANGRY, this.player.getEyeLocation().add(0.0d, 0.3d, 0.0d));
        }
    }
}
