package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.EmoteCosmetic;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Emote showing one heart above the eyes on frame 6, and owner of the static wink flag.
 */
public class WinkEmote
extends EmoteCosmetic
{
    /** Shared flag, also read by the in love emote. */
    private static
    boolean winkEnabled;
    
    static
    {
        // The flag starts false, so this block leaves it false; only setWinkEnabled changes it.
        if(isWinkEnabled())
        {
            setWinkEnabled(true);
        }
    }
    
    public
    WinkEmote(final Core core, final User user)
    {
        super(core, user, AbstractEmoteType.WINK);
    }
    
    @Override
    protected
    void afterFrame()
    {
        if(this.frameIndex == 6)
        {
            Particles.display(ParticleType.HEART, this.player.getEyeLocation().add(0.0d, 0.4d, 0.0d));
        }
    }
    
    /**
     * Sets the wink flag.
     *
     * @param winkEnabled - new value of the flag.
     */
    static public
    void setWinkEnabled(final boolean winkEnabled)
    {
        // Static, so one call affects every wink and in love emote at once.
        WinkEmote.winkEnabled = winkEnabled;
    }
    
    /**
     * Checks if the wink flag is set.
     *
     * @return true if the flag is set, otherwise false.
     */
    static public
    boolean isWinkEnabled()
    {
        return WinkEmote.winkEnabled;
    }
    
    /**
     * Checks if the wink flag is not set.
     *
     * @return true if the flag is not set, otherwise false.
     */
    static public
    boolean isWinkDisabled()
    {
        // Always the negation of isWinkEnabled.
        return isWinkEnabled() == false;
    }
}
