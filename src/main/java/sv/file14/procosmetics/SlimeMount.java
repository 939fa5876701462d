/*
 * Makes the SLIME mount a silent size-2 slime that walks after its player when they move without
 * riding it. It sprays slime particles every 10 ticks it has lived and switches its AI back on
 * when it loses its rider.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Slime;
import org.bukkit.event.EventHandler;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Silent slime mount (size 2) steered by its rider, dripping slime as it bounces.
 */
public class SlimeMount extends AbstractMount {

    public SlimeMount(Core core, User user) {
        super(core, user, AbstractMountType.SLIME);
    }

    @Override
    public void onMountEquip() {
        mount.setSilent();
        ((Slime) entity).setSize(2);
    }

    @Override
    public void onUpdate() {
        // Following runs only while the player moves and is not riding this slime.
        if (user.isMoving() && player.getVehicle() != entity) {
            mount.follow(player);
        }
        if (entity.getTicksLived() % 10 == 0) {
            Particles.display(ParticleType.SLIME, entity.getLocation(), 0.5D, 0.2D, 0.5D, 0.0D, 8);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }

    /**
     * getDismounted is the vehicle that was left, so dismounts from any other entity are ignored.
     */
    @EventHandler
    public void onEntityDismount(EntityDismountEvent event) {
        // Turns the AI back on once its rider gets off.
        if (event.getDismounted() == entity) mount.setNoAI(false);
    }
}
