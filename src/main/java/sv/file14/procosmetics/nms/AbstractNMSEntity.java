package sv.file14.procosmetics.nms;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * A fake entity (a mob or an armor stand) that is never added to the world: it is spawned, moved, dressed and
 * destroyed for its viewers by packets only. The state that does not depend on the server version lives here;
 * each NmsEntityV1_x builds its version's server entity and packets from it.
 */
public abstract class AbstractNMSEntity {

    // Players within 48 blocks (of the owner, else of the entity) in the same world see it.
    private static final double VIEW_RANGE_SQUARED = 48.0D * 48.0D;

    protected final EntityType entityType;
    protected World world;
    // UUIDs of the players the entity is shown to now.
    protected final List<UUID> viewers = new CopyOnWriteArrayList<>();
    // When not empty, only these players may see it (addViewer).
    protected final List<UUID> allowedViewers = new CopyOnWriteArrayList<>();
    protected UUID antiViewer;
    protected Player owner;
    protected Location lastLocation;
    protected boolean spawned;

    protected ItemStack hand, helmet, chestplate, leggings, boots;
    protected String customName;
    protected Player leashHolder;
    protected EulerAngle headPose;
    protected float headYaw;
    protected boolean baby, zombieBaby, invisible, elderGuardian, standing, sneaking;
    protected int guardianTarget, slimeSize;
    // Armor stand options (createArmorStand)
    protected boolean noBasePlate, noArms, gravity = true;

    protected AbstractNMSEntity(World world, EntityType entityType) {
        this.world = world;
        this.entityType = entityType;
    }

    /**
     * The armor stand form: invisible body, no base plate, no arms, and whether it falls.
     */
    protected AbstractNMSEntity(World world, boolean invisible, boolean noBasePlate, boolean noArms, boolean gravity) {
        this(world, EntityType.ARMOR_STAND);
        this.invisible = invisible;
        this.noBasePlate = noBasePlate;
        this.noArms = noArms;
        this.gravity = gravity;
    }

    /**
     * A copy of an existing entity's kind and place.
     */
    protected AbstractNMSEntity(Entity entity) {
        this(entity.getWorld(), EntityType.valueOf(entity.getType().name()));
        this.lastLocation = entity.getLocation();
    }

    // ---- version-specific part ----

    /** Writes the state above into the version's server entity (called after every change). */
    protected abstract void applyState();

    /** Spawn, metadata and equipment packets (and leash) for one viewer. */
    protected abstract void sendSpawnPackets(Player viewer);

    protected abstract void sendDestroyPacket(Player viewer);

    /** Sends the main arm swing (the attack animation). */
    protected abstract void sendAnimationPacket(Player viewer);

    /** Teleport and head rotation packets for one viewer. */
    protected abstract void sendTeleportPackets(Player viewer);

    protected abstract void sendMetadataPacket(Player viewer);

    protected abstract void sendEquipmentPackets(Player viewer);

    public abstract void sendLeashHolderPacket(Player viewer);

    /** The Bukkit view of the entity, for the setters the packets do not cover (ArmorStand, Horse, Sheep...). */
    public abstract Entity getEntity();

    // ---- spawning and viewers ----

    public void spawn(Location location) {
        setPositionRotation(location);
        this.spawned = true;
        updateViewers();
    }

    /** Spawns for the players near the owner. */
    public void spawn(Location location, Player owner) {
        this.owner = owner;
        spawn(location);
    }

    /** Spawns for the players near the owner, wearing the given item on its head. */
    public void spawn(Location location, Player owner, ItemStack head) {
        this.helmet = head;
        spawn(location, owner);
    }

    public void despawn() {
        prepareTeleport();
        this.spawned = false;
    }

    /** Only the players added here see the entity. */
    public void addViewer(Player player) {
        this.allowedViewers.add(player.getUniqueId());
    }

    /** Hides the entity from one player (the owner when self view is off). */
    public void setAntiViewer(UUID uuid) {
        this.antiViewer = uuid;
    }

    /**
     * Shows the entity to players who came into range and destroys it for those who left or went offline.
     */
    protected void updateViewers() {
        if (!this.spawned || this.lastLocation == null) {
            return;
        }
        for (UUID uuid : this.viewers) {
            Player viewer = Bukkit.getPlayer(uuid);
            if (viewer == null || !canSee(viewer)) {
                this.viewers.remove(uuid);
                if (viewer != null) {
                    sendDestroyPacket(viewer);
                }
            }
        }
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (!this.viewers.contains(player.getUniqueId()) && canSee(player)) {
                this.viewers.add(player.getUniqueId());
                sendSpawnPackets(player);
            }
        }
    }

    private void forEachViewer(Consumer<Player> send) {
        for (UUID uuid : this.viewers) {
            Player viewer = Bukkit.getPlayer(uuid);
            if (viewer != null) {
                send.accept(viewer);
            }
        }
    }

    private boolean canSee(Player player) {
        Location center = this.owner != null && this.owner.isOnline() ? this.owner.getLocation() : this.lastLocation;
        return player.isOnline()
                && !player.getUniqueId().equals(this.antiViewer)
                && (this.allowedViewers.isEmpty() || this.allowedViewers.contains(player.getUniqueId()))
                && player.getWorld() == center.getWorld()
                && player.getLocation().distanceSquared(center) <= VIEW_RANGE_SQUARED;
    }

    // ---- position ----

    /** The location last set or sent; a new object after each move. */
    public Location getLastLocation() {
        return this.lastLocation;
    }

    /** Sets the position without sending it. */
    public void setPositionRotation(Location location) {
        this.lastLocation = location.clone();
        if (location.getWorld() != null) {
            this.world = location.getWorld();
        }
        applyState();
    }

    /** Moves the entity for its viewers (and shows or hides it for players who came or went). */
    public void sendPositionRotationPacket(Location location) {
        setPositionRotation(location);
        forEachViewer(this::sendTeleportPackets);
        updateViewers();
    }

    /**
     * Before the owner teleports far or to another world: destroys the entity for its viewers, who get it again
     * from the next position sent.
     */
    public void prepareTeleport() {
        forEachViewer(this::sendDestroyPacket);
        this.viewers.clear();
    }

    public void setHeadRotation(float yaw, float pitch) {
        this.headYaw = yaw;
        applyState();
    }

    // ---- metadata ----

    /** Swings the main arm for the viewers. */
    public void sendArmSwing() {
        forEachViewer(this::sendAnimationPacket);
    }

    public void sendMetadataPacket() {
        forEachViewer(this::sendMetadataPacket);
    }

    public void setCustomName(String customName) {
        this.customName = customName;
        applyState();
    }

    public void setHeadPose(EulerAngle headPose) {
        this.headPose = headPose;
        applyState();
    }

    public void setBaby() {
        this.baby = true;
        applyState();
    }

    public void setZombieBaby() {
        this.zombieBaby = true;
        applyState();
    }

    public void setInvisible() {
        this.invisible = true;
        applyState();
    }

    public void setElderGuardian() {
        this.elderGuardian = true;
        applyState();
    }

    /** The entity id the guardian's beam points at; 0 for none. */
    public void setGuardianTarget(int entityId) {
        this.guardianTarget = entityId;
        applyState();
    }

    /** A horse rearing up. */
    public void setStanding(boolean standing) {
        this.standing = standing;
        applyState();
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
        applyState();
    }

    public void setSlimeSize(int slimeSize) {
        this.slimeSize = slimeSize;
        applyState();
    }

    // ---- equipment ----

    public void sendEntityEquipment() {
        forEachViewer(this::sendEquipmentPackets);
    }

    protected boolean hasEquipment() {
        return this.hand != null || this.helmet != null || this.chestplate != null || this.leggings != null || this.boots != null;
    }

    public void setHand(ItemStack hand) {
        this.hand = hand;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }

    // ---- leash ----

    /** The player holding the entity's leash; the leash packet goes with each spawn. */
    public void setLeashHolder(Player leashHolder) {
        this.leashHolder = leashHolder;
    }
}
