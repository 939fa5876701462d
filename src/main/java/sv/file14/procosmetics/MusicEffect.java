/*
 * Draws one note particle per update on a circle of radius one around the player, with its height
 * and colour driven by a step counter that the effect keeps between updates.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * One note circling the player and bobbing up and down, its colour stepping through the 25 note
 * colours.
 */
public class MusicEffect extends AbstractParticleEffect {

    private int step;

    public MusicEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.MUSIC);
    }

    @Override
    public void onUpdate() {
        // Height is sin(2·step) in degrees, times 0.5, plus 1.2, so the note bobs between 0.7 and
        // 1.7 blocks above the feet, with one full bob every 180 steps.
        float particleY = TrigMath.sin(2f * TrigMath.toRadians(step)) * 0.5f + 1.2f;
        // The wrap keeps step in 0..359; step % 25 then picks the colour, e.g. step 30 gives
        // colour 5.
        step = (step + 1) % 360;
        // The angle grows 0.2 radians per tick lived, so one lap takes about 31 ticks (2π / 0.2).
        float circle = player.getTicksLived() * 0.2f;
        Particles.displayNote(player.getLocation().add(TrigMath.sin(circle), particleY, TrigMath.cos(circle)), step % 25);
    }
}
