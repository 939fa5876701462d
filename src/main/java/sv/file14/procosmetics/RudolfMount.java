/*
 * Makes the RUDOLF mount a brown horse that walks after its player when they move without riding
 * it, and puts a red dust nose at its head every 5 ticks it has lived.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Horse;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Brown horse mount with a glowing red nose.
 */
public class RudolfMount extends AbstractMount {

    public RudolfMount(Core core, User user) {
        super(core, user, AbstractMountType.RUDOLF);
    }

    @Override
    public void onMountEquip() {
        ((Horse) entity).setColor(Horse.Color.BROWN);
    }

    @Override
    public void onUpdate() {
        // Following runs only while the player moves and is not riding this horse.
        if (user.isMoving() && player.getVehicle() != entity) {
            mount.follow(player);
        }
        if (entity.getTicksLived() % 5 == 0) {
            // The nose: red dust 1.3 blocks ahead of the body, at head height.
            Location location = entity.getLocation();
            // Zero pitch keeps the direction level, so the nose stays ahead when the horse looks
            // up or down.
            location.setPitch(0);
            Particles.displayColor(ParticleType.REDSTONE, location.add(location.getDirection().multiply(1.3D)).add(0.0D, 1.5D, 0.0D), 255, 0, 0, 0.0D, 1);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
