/*
 * While standing, draws dark red bat wings through the shared AngelWingsEffect.drawWings with its
 * own shape. While moving, it shows two dark red dust particles at chest height instead.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Dark red, jagged bat wings behind the back while standing; dark smoke while moving.
 */
public class VampireWingsEffect extends AbstractParticleEffect {

    /**
     * Each "x" marks a cell of one wing that drawWings turns into a particle, and a space leaves
     * that cell empty.
     */
    private static final String[] WING = {
            "xxxxxx",
            " xxxxx",
            "  xxxx",
            "  x xx",
            "     x"};

    public VampireWingsEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.VAMPIRE_WINGS);
    }

    @Override
    public void onUpdate() {
        if (isUserMoving()) {
            // 120, 0, 0 is the same dark red the wings use.
            Particles.displayColor(ParticleType.REDSTONE, player.getLocation().add(0, 1.2, 0), 120, 0, 0, 0d, 2);
            return;
        }
        AngelWingsEffect.drawWings(player, WING, 120, 0, 0);
    }
}
