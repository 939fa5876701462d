/*
 * Moves one flame-and-lava mote around the player like a wandering spark. Each update steers
 * direction toward a random target near the eyes, picks a new target when the mote arrives or
 * drifts too far, and advances by speed. Speed eases down during random pauses and rises to chase
 * the player when far away or sneaking.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FlameFlairyParticleEffect extends AbstractParticleEffect {

    private final Vector direction;
    private Location particleLocation;
    private Location target;
    /**
     * speed is blocks moved per update; targetTime is the clock time in milliseconds until which
     * the mote slows down.
     */
    private double speed, targetTime;

    public FlameFlairyParticleEffect(final Core plugin, final User user) {
        super(plugin, user, AbstractParticleEffectType.FLAME_FLAIRY);

        this.direction = new Vector(1, 0, 0);
        this.speed = 0.2;

        this.particleLocation = this.player.getLocation();
        this.target = this.newTarget();
    }

    @Override
    public void onUpdate() {
        final World world = this.player.getWorld();
        boolean isSneaking = UserState.isSneaking();
        final Location eyeLoc = player.getEyeLocation();

        // Resets after a world change, because Bukkit throws when measuring distance across
        // worlds.
        if (this.particleLocation.getWorld() != world) {
            this.particleLocation = this.player.getLocation();
        }

        if (this.target.getWorld() != world)
            this.target = this.newTarget();

        final double distance = eyeLoc.distance(this.particleLocation);

        if (this.particleLocation.distance(this.target) < 1 || distance > 4) {
            this.target = this.newTarget();
        }

        final double targetDistance = this.particleLocation.distance(this.target);

        // About one update in ten sets a pause ending up to 3 s from now; during it speed drops
        // 0.0075 per update to 0, afterwards it climbs back to at most 0.1.
        if (RandomUtil.random(0.0, 1.0) > 0.9) {
            this.targetTime = System.currentTimeMillis() + RandomUtil.random(0.0, 3000.0);
        }

        if (eyeLoc.distance(this.particleLocation) < 4) {
            this.speed = this.targetTime > System.currentTimeMillis() ? Math.max(0, this.speed - 0.0075) : Math.min(0.1, this.speed + 0.0075);

            if (isSneaking) {
                Core.setGuard(new Core[1]);
                this.targetTime = 0;
                this.speed = Math.min(0.15 + (distance * 0.05), this.speed + 0.02);
            }
        } else {
            // The chase cap grows with distance: 5 blocks from the eyes gives min(0.4, speed +
            // 0.02).
            this.targetTime = 0;
            this.speed = Math.min(0.15 + (distance * 0.05), this.speed + 0.02);
        }

        this.direction.add(this.target.toVector().subtract(this.particleLocation.toVector()).multiply(0.2));

        // direction was unit length, so adding the pull gives less than 1 only when the pull
        // points against the heading; speed is cut in proportion while the mote turns.
        if (this.direction.length() < 1D)
            this.speed *= this.direction.length();

        this.direction.normalize();

        if (targetDistance > 0.1) {
            this.particleLocation.add(this.direction.clone().multiply(this.speed));
        }

        Particles.display(ParticleType.FLAME, this.particleLocation, 0.0, 1);
        Particles.display(ParticleType.LAVA, this.particleLocation, 0.0, 1);
    }

    /**
     * Random point up to 4 blocks off the eyes on x and z and 0.5 to 2 above them.
     */
    private Location newTarget() {
        return player.getEyeLocation().add(RandomUtil.random(-4.0, 4.0), RandomUtil.random(0.5, 2.0), RandomUtil.random(-4.0, 4.0));
    }

}
