// Stand-in for the server's entity (CraftEntity): tracked by its world, moved each tick by its velocity.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class StandinEntity extends StandinMetadata implements Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    protected final StandinServer server;
    protected final EntityType type;
    private final int entityId = NEXT_ID.getAndIncrement();
    private final UUID uuid;
    protected StandinWorld world;
    protected double x, y, z;
    protected float yaw, pitch;
    private Vector velocity = new Vector();
    private boolean onGround, dead, gravity = true, silent;
    private int ticksLived;
    private float fallDistance;
    private String customName;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    /** The object the world tracks and events carry: this, or the proxy standing for an entity kind. */
    protected Entity self = this;

    public StandinEntity(StandinServer server, EntityType type, UUID uuid, Location location) {
        this.server = server;
        this.type = type;
        this.uuid = uuid;
        if (location != null) {
            place(location);
        }
    }

    /** Sets the position without events. */
    public void place(Location l) {
        onGround = false;
        world = (StandinWorld) l.getWorld();
        x = l.getX();
        y = l.getY();
        z = l.getZ();
        yaw = l.getYaw();
        pitch = l.getPitch();
    }

    public Entity self() {
        return self;
    }

    /** One tick of movement: velocity, gravity, ground contact. */
    public void tick() {
        ticksLived++;
        if (vehicle != null) {
            // A rider goes where its vehicle goes but looks on its own.
            Location at = vehicle.getLocation();
            at.setYaw(yaw);
            at.setPitch(pitch);
            place(at);
            return;
        }
        boolean fall = gravity && !isFlyingNow();
        if (velocity.lengthSquared() < 1e-8 && (onGround || !fall)) {
            return;
        }
        double ny = y + velocity.getY();
        x += velocity.getX();
        z += velocity.getZ();
        if (velocity.getY() <= 0 && world.isSolid(x, ny - 0.001, z)) {
            // Stands on top of the block it reached; lands (once) when it was not on the ground.
            double top = Math.floor(ny - 0.001) + 1;
            while (world.isSolid(x, top, z)) {
                top++;
            }
            y = top;
            float fell = fallDistance;
            fallDistance = 0;
            velocity.setY(0);
            velocity.multiply(0.6);
            if (!onGround) {
                onGround = true;
                onLand(fell);
            }
        } else {
            if (velocity.getY() < 0) {
                fallDistance -= (float) velocity.getY();
            }
            y = ny;
            onGround = false;
            if (fall) {
                velocity.setY((velocity.getY() - 0.08) * 0.98);
            }
        }
        velocity.setX(velocity.getX() * 0.91).setZ(velocity.getZ() * 0.91);
        if (y < -64) {
            remove();
        }
    }

    protected boolean isFlyingNow() {
        return false;
    }

    /** Called when the entity comes to the ground after falling the given distance: a falling block turns into a block, as on the host. */
    protected void onLand(float fell) {
        if (self instanceof org.bukkit.entity.FallingBlock block) {
            org.bukkit.block.Block at = world.getBlockAt(getLocation());
            org.bukkit.event.entity.EntityChangeBlockEvent event = new org.bukkit.event.entity.EntityChangeBlockEvent(self);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                at.setType(block.getMaterial());
            }
            remove();
        }
    }

    public Location getLocation() { return new Location(world, x, y, z, yaw, pitch); }

    public Location getLocation(Location loc) {
        if (loc != null) {
            loc.setWorld(world);
            loc.setX(x);
            loc.setY(y);
            loc.setZ(z);
            loc.setYaw(yaw);
            loc.setPitch(pitch);
        }
        return loc;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
        if (velocity.getY() > 0) {
            onGround = false;
        }
    }

    public Vector getVelocity() { return velocity.clone(); }

    public boolean isOnGround() {
        return onGround || velocity.getY() == 0 && world != null && world.isSolid(x, y - 0.01, z);
    }

    public World getWorld() { return world; }

    /**
     * Teleports an entity that carries passengers or rides a vehicle as it is; CraftBukkit's
     * teleport returns false for an entity with passengers and takes a rider off its vehicle
     * first.
     */
    public boolean teleport(Location location) {
        if (dead) {
            return false;
        }
        StandinWorld old = world;
        place(location);
        if (old != world) {
            old.removeEntity(self);
            world.addEntity(self);
        }
        return true;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public int getEntityId() { return entityId; }

    public void remove() {
        if (!dead) {
            dead = true;
            eject();
            leaveVehicle();
            world.removeEntity(self);
        }
    }

    public boolean isDead() { return dead; }
    public boolean isValid() { return !dead; }
    /** Lets a respawned player be alive again. */
    protected void setDead(boolean dead) { this.dead = dead; }
    public Entity getPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean setPassenger(Entity passenger) {
        eject();
        return passenger == null || addPassenger(passenger);
    }

    /**
     * No EntityMountEvent is fired here, while the server fires one when a passenger gets on.
     */
    public boolean addPassenger(Entity passenger) {
        if (passenger == self || passengers.contains(passenger)) {
            return false;
        }
        passenger.leaveVehicle();
        passengers.add(passenger);
        entityOf(passenger).vehicle = self;
        return true;
    }

    /**
     * Takes the passenger off without an EntityDismountEvent, which the server fires on each
     * removal; here only leaveVehicle fires it.
     */
    public boolean removePassenger(Entity passenger) {
        if (passengers.remove(passenger)) {
            entityOf(passenger).vehicle = null;
            return true;
        }
        return false;
    }

    public boolean eject() {
        boolean had = !passengers.isEmpty();
        for (Entity passenger : new ArrayList<>(passengers)) {
            removePassenger(passenger);
        }
        return had;
    }

    public void setFallDistance(float distance) { this.fallDistance = distance; }
    public UUID getUniqueId() { return uuid; }
    public int getTicksLived() { return ticksLived; }
    public EntityType getType() { return type; }
    public boolean isInsideVehicle() { return vehicle != null; }

    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        Entity old = vehicle;
        server.getPluginManager().callEvent(new org.spigotmc.event.entity.EntityDismountEvent(self, old));
        return old.removePassenger(self);
    }

    public Entity getVehicle() { return vehicle; }
    public String getCustomName() { return customName; }
    public void setGravity(boolean gravity) { this.gravity = gravity; }
    public void setSilent(boolean flag) { this.silent = flag; }

    // CommandSender: entities take no messages except players.
    public void sendMessage(String message) {}
    /**
     * An unnamed entity gives its enum type name, such as ZOMBIE; CraftBukkit gives the type's
     * display name, such as Zombie.
     */
    public String getName() { return customName != null ? customName : type.name(); }
    public boolean hasPermission(String permission) { return isOp(); }
    public boolean isOp() { return false; }

    /** The stand-in behind an entity (itself, or the handler of an entity-kind proxy). */
    public static StandinEntity entityOf(Entity entity) {
        if (entity instanceof StandinEntity e) {
            return e;
        }
        return ((EntityProxy) java.lang.reflect.Proxy.getInvocationHandler(entity)).base;
    }

    @Override
    public String toString() {
        return type + "#" + entityId + (customName != null ? "(" + customName + ")" : "");
    }
}
