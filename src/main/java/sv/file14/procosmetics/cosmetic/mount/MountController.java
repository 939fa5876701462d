package sv.file14.procosmetics.cosmetic.mount;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.nms.BoundingBox;

/**
 * Drives a mount's or pet's entity through the Bukkit API, the same on every server version.
 */
public class MountController {

    private final Entity entity;
    private BoundingBox boundingBox;
    private boolean noClip = true;
    private float yaw, pitch;

    public MountController(Entity entity) {
        this.entity = entity;
        Location location = entity.getLocation();
        this.yaw = location.getYaw();
        this.pitch = location.getPitch();
    }

    /**
     * Walks the entity towards the player; beyond 10 blocks or in another world it is placed by the player.
     */
    public void follow(Player player) {
        Location target = player.getLocation();
        Location location = entity.getLocation();
        if (target.getWorld() != location.getWorld() || target.distanceSquared(location) > 100.0D) {
            entity.teleport(target);
            return;
        }
        Vector direction = target.toVector().subtract(location.toVector()).setY(0.0D);
        if (direction.lengthSquared() < 9.0D) {
            return;
        }
        Vector velocity = direction.normalize().multiply(0.4D);
        // A small jump when the player stands higher.
        velocity.setY(target.getY() - location.getY() > 0.5D && entity.isOnGround() ? 0.42D : entity.getVelocity().getY());
        entity.setVelocity(velocity);
        setYaw((float) Math.toDegrees(Math.atan2(-direction.getX(), direction.getZ())));
    }

    /**
     * Moves the entity by the vector this tick; unless no-clip is on, a solid block in its box stops it.
     */
    public void move(Vector vector) {
        Location next = entity.getLocation().add(vector);
        if (!noClip && boundingBox != null && collides(next)) {
            entity.setVelocity(new Vector());
            return;
        }
        entity.setVelocity(vector);
    }

    // True when a solid block lies inside the bounding box placed at the location (centred on x and z).
    private boolean collides(Location location) {
        double halfWidth = boundingBox.getWidth() / 2.0D, halfLength = boundingBox.getLength() / 2.0D;
        for (double x = -halfWidth; x <= halfWidth; x++) {
            for (double y = 0.0D; y <= boundingBox.getHeight(); y++) {
                for (double z = -halfLength; z <= halfLength; z++) {
                    if (location.clone().add(x, y, z).getBlock().getType().isSolid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
        entity.setRotation(yaw, pitch);
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
        entity.setRotation(yaw, pitch);
    }

    public void setSilent() {
        entity.setSilent(true);
    }

    public void setNoAI(boolean noAI) {
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setAI(!noAI);
        }
    }

    public void setNoClip(boolean noClip) {
        this.noClip = noClip;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setHurtTicks(int ticks) {
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setNoDamageTicks(ticks);
        }
    }

    public void destroy() {
        entity.eject();
        entity.remove();
    }
}
