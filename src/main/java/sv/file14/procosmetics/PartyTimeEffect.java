/*
 * Throws confetti item-crack particles from the player each update: near the hips while moving,
 * otherwise on a circle above the head, with firework sparks every 10 ticks lived.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Confetti crumbs at the hips while moving; standing, confetti circles above the head and sparks
 * pop every 10 ticks.
 */
public class PartyTimeEffect extends AbstractParticleEffect {

    public PartyTimeEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.PARTY_TIME);
    }

    @Override
    public void onUpdate() {
        // 0.6 up puts the moving-state confetti at the hips; the circle below is added onto this
        // same point.
        Location location = player.getLocation().add(0, 0.6, 0);

        if (isUserMoving()) {
            Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d, ItemStacks.getConfettiItem(), 0d, 2);
            return;
        }

        // The angle grows 0.2 rad per tick lived, so the confetti circles a radius-1 ring 2.4
        // blocks above the feet, one lap about every 31 ticks.
        float angle = player.getTicksLived() * 0.2f;
        location.add(TrigMath.cos(angle), 1.8d, TrigMath.sin(angle));
        Particles.displayItemCrack(location, 0.2d, 0.2d, 0.2d, ItemStacks.getConfettiItem(), 0d, 3);
        // The sparks use a fresh location at the same 2.4 height, because location has already
        // been moved onto the circle.
        if (player.getTicksLived() % 10 == 0) {
            Particles.display(ParticleType.FIREWORKS_SPARK, player.getLocation().add(0, 2.4, 0), 0.4, 0.2, 0.4, 0.05d, 5);
        }
    }
}
