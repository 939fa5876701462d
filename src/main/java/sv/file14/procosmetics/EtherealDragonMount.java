/*
 * Flies a dragon mount along the rider's view. Equipping gives the mount a tall bounding box,
 * turns collision on and seats the player. Each update moves the mount half a block along the
 * rider's look direction tilted 25 degrees upward, turns it to face the other way, and surrounds
 * it with portal particles. When the rider leaves, the mount unequips itself, and unequipping
 * applies fall protection before destroying the packet mount.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.nms.BoundingBox;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EtherealDragonMount extends AbstractMount {

    public EtherealDragonMount(Core core, User user) {
        super(core, user, AbstractMountType.ETHEREAL_DRAGON);
    }

    @Override
    public void onMountEquip() {
        // The bounding box is 1 wide, 5 high and 1 deep.
        mount.setBoundingBox(new BoundingBox(1.0D, 5.0D, 1.0D));
        mount.setNoClip(false);

        entity.setPassenger(player);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        String[] tokens = DatabaseStorage.getTokens();
        // Negative pitch looks up in Bukkit, so subtracting 25 tilts travel upward. Looking level
        // (pitch 0) gives -25, so the dragon climbs while the rider looks straight ahead.
        float pitch = location.getPitch() - 25.0F;
        clamp:
        {
            // Pitch is clamped to the range -90 to 90. When it is above 90 and tokens is null, the
            // lower check is skipped, since it cannot also be below -90.
            if (pitch > 90.0F) {
                pitch = 90.0F;
                if (tokens == null) break clamp;
            }
            if (pitch < -90.0F) {
                pitch = -90.0F;
            }
        }
        // getLocation returns a copy, so changing its pitch steers only the mount and does not
        // turn the player.
        location.setPitch(pitch);

        // The unit direction vector is halved, so the mount moves 0.5 blocks per update.
        mount.move(location.getDirection().multiply(0.5D));
        mount.setYaw(location.getYaw() - 180.0F);
        mount.setPitch(location.getPitch());
        mount.setHurtTicks(-1);

        Particles.display(ParticleType.PORTAL, entity.getLocation(), 1.8D, 1.8D, 1.8D, 0.5F, 100);

        // A missing passenger ends the cosmetic through the user's full unequip of the mounts
        // category.
        if (entity.getPassenger() == null) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.MOUNTS, false);
        }

        // With no Core instance, a new one-element array is stored as the tokens.
        if (Core.getInstance() == null) {
            tokens = new String[1];
            DatabaseStorage.setTokens(tokens);
        }
    }

    @Override
    protected void onUnequip() {
        // Fall protection is set first, then the packet mount is destroyed and both references are
        // cleared.
        core.getFallDamageManager().protect(user, 10);

        // The null check lets a repeated unequip run without destroying twice.
        if (mount != null) {
            mount.destroy();
            mount = null;
        }
        entity = null;
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
