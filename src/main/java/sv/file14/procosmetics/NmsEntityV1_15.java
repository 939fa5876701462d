/*
 * Creates a 1.15 server-side living entity and makes it visible to individual players purely by
 * sending packets over their connections. The constructors let the base class set its fields,
 * build the handle for the chosen entity type, and push those fields into it through applyState.
 * Every send method draws on the handle's id, location and data watcher, so a field change only
 * reaches a client after applyState has run and the matching packet is sent.
 */
package sv.file14.procosmetics;

import net.minecraft.server.v1_15_R1.ChatComponentText;
import net.minecraft.server.v1_15_R1.EntityArmorStand;
import net.minecraft.server.v1_15_R1.EntityInsentient;
import net.minecraft.server.v1_15_R1.EntityLiving;
import net.minecraft.server.v1_15_R1.EntityTypes;
import net.minecraft.server.v1_15_R1.EnumItemSlot;
import net.minecraft.server.v1_15_R1.PacketPlayOutAnimation;
import net.minecraft.server.v1_15_R1.PacketPlayOutAttachEntity;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_15_R1.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_15_R1.PlayerConnection;
import net.minecraft.server.v1_15_R1.Vector3f;
import net.minecraft.server.v1_15_R1.WorldServer;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.EntityType;

/**
 * The 1.15 packet entity: a server entity of this version that is never added to the world.
 */
public class NmsEntityV1_15 extends AbstractNMSEntity {

    /**
     * Built once per instance; every packet this class sends names the entity by this handle's id,
     * tying spawn, updates and destroy together.
     */
    private final EntityLiving handle;

    public NmsEntityV1_15(World world, EntityType entityType, boolean shouldCache) {
        super(world, entityType);
        this.handle = create(world);
        applyState();
    }

    public NmsEntityV1_15(World world, boolean invisible, boolean noBasePlate, boolean noArms, boolean gravity) {
        super(world, invisible, noBasePlate, noArms, gravity);
        this.handle = create(world);
        applyState();
    }

    public NmsEntityV1_15(Entity entity) {
        super(entity);
        // Takes this.world instead of a parameter, so the base constructor must already have
        // filled that field from the entity.
        this.handle = create(this.world);
        applyState();
    }

    /**
     * Armor stands are constructed at the origin directly; other types are created from the
     * registry by name and cast to EntityLiving, which throws ClassCastException for a non-living
     * entity.
     */
    private EntityLiving create(World world) {
        WorldServer server = ((CraftWorld) world).getHandle();
        if (this.entityType == EntityType.ARMOR_STAND) {
            return new EntityArmorStand(server, 0.0D, 0.0D, 0.0D);
        }
        // 1.11 made the donkey a kind of its own.
        String key = this.entityType == EntityType.HORSE_DONKEY ? "donkey" : this.entityType.name().toLowerCase();
        // The registry key is the enum name in lower case, for example PIG gives "pig"; get()
        // unwraps the lookup with no fallback for an unknown name.
        return (EntityLiving) EntityTypes.a(key).get().a(server);
    }

    /**
     * Skips a null lastLocation and a null customName, leaving the handle's current values, so
     * this method can set a name but never clear one; stands return early before the mob-only
     * fields.
     */
    @Override
    protected void applyState() {
        if (this.lastLocation != null) {
            this.handle.setLocation(this.lastLocation.getX(), this.lastLocation.getY(), this.lastLocation.getZ(),
                    this.lastLocation.getYaw(), this.lastLocation.getPitch());
        }
        this.handle.setHeadRotation(this.headYaw);
        this.handle.setInvisible(this.invisible);
        this.handle.setSneaking(this.sneaking);
        if (this.customName != null) {
            this.handle.setCustomName(new ChatComponentText(this.customName));
            this.handle.setCustomNameVisible(true);
        }
        if (this.handle instanceof EntityArmorStand) {
            EntityArmorStand stand = (EntityArmorStand) this.handle;
            // The setters take the opposite sense of the stored flags: noArms false gives
            // setArms(true), gravity false gives setNoGravity(true).
            stand.setBasePlate(!this.noBasePlate);
            stand.setArms(!this.noArms);
            stand.setNoGravity(!this.gravity);
            if (this.headPose != null) {
                // Converts each radian component of headPose to degrees, so Math.PI becomes 180.
                stand.setHeadPose(new Vector3f((float) Math.toDegrees(this.headPose.getX()),
                        (float) Math.toDegrees(this.headPose.getY()), (float) Math.toDegrees(this.headPose.getZ())));
            }
            return;
        }
        // Reaching here means the entity is not a stand, and it must be an EntityInsentient or the
        // cast throws.
        EntityInsentient mob = (EntityInsentient) this.handle;
        // Both baby flags only ever switch their state on; when false the entity keeps its created
        // age.
        if (this.baby) {
            mob.setAge(-24000);
        }
        if (this.zombieBaby) {
            mob.setBaby(true);
        }
        mob.setStanding(this.standing);
        mob.setTargetId(this.guardianTarget);
        // Zero or a negative slimeSize means no size was chosen, so the created size stays.
        if (this.slimeSize > 0) {
            mob.setSize(this.slimeSize, false);
        }
    }

    private static PlayerConnection connection(Player player) {
        return ((CraftPlayer) player).getHandle().playerConnection;
    }

    /**
     * Spawn has to precede the rest so the client has the id that the metadata, rotation,
     * equipment and leash packets refer to.
     */
    @Override
    protected void sendSpawnPackets(Player viewer) {
        PlayerConnection connection = connection(viewer);
        connection.sendPacket(new PacketPlayOutSpawnEntityLiving(this.handle));
        // The metadata goes on its own (the spawn packet carries none since 1.15).
        connection.sendPacket(new PacketPlayOutEntityMetadata(this.handle.getId(), this.handle.getDataWatcher(), true));
        // Head yaw in degrees becomes a byte of 256 steps per turn: 45 gives 32, and 180 gives
        // 128, which wraps to -128.
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(this.handle, (byte) (this.headYaw * 256.0F / 360.0F)));
        if (hasEquipment()) {
            sendEquipmentPackets(viewer);
        }
        if (this.leashHolder != null) {
            sendLeashHolderPacket(viewer);
        }
    }

    @Override
    protected void sendAnimationPacket(Player viewer) {
        connection(viewer).sendPacket(new PacketPlayOutAnimation(this.handle, 0));
    }

    @Override
    protected void sendDestroyPacket(Player viewer) {
        // Removes the entity from this viewer's client only; the handle is untouched, so it can be
        // spawned for the viewer again.
        connection(viewer).sendPacket(new PacketPlayOutEntityDestroy(this.handle.getId()));
    }

    @Override
    protected void sendTeleportPackets(Player viewer) {
        PlayerConnection connection = connection(viewer);
        // Position comes from the handle itself, so lastLocation reaches this packet only once
        // applyState has copied it.
        connection.sendPacket(new PacketPlayOutEntityTeleport(this.handle));
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(this.handle, (byte) (this.headYaw * 256.0F / 360.0F)));
    }

    @Override
    protected void sendMetadataPacket(Player viewer) {
        // Sends the whole data watcher, so apply any changed fields to the handle first.
        connection(viewer).sendPacket(new PacketPlayOutEntityMetadata(this.handle.getId(), this.handle.getDataWatcher(), true));
    }

    @Override
    protected void sendEquipmentPackets(Player viewer) {
        PlayerConnection connection = connection(viewer);
        int id = this.handle.getId();
        // Each call sends all five slots as separate packets for the same id, regardless of what
        // each field holds.
        connection.sendPacket(new PacketPlayOutEntityEquipment(id, EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(this.hand)));
        connection.sendPacket(new PacketPlayOutEntityEquipment(id, EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(this.helmet)));
        connection.sendPacket(new PacketPlayOutEntityEquipment(id, EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(this.chestplate)));
        connection.sendPacket(new PacketPlayOutEntityEquipment(id, EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(this.leggings)));
        connection.sendPacket(new PacketPlayOutEntityEquipment(id, EnumItemSlot.FEET, CraftItemStack.asNMSCopy(this.boots)));
    }

    /**
     * Can be called alone to refresh the leash; a null holder sends none, and a non-null one must
     * be a CraftPlayer.
     */
    @Override
    public void sendLeashHolderPacket(Player viewer) {
        connection(viewer).sendPacket(new PacketPlayOutAttachEntity(this.handle,
                this.leashHolder == null ? null : ((CraftPlayer) this.leashHolder).getHandle()));
    }

    @Override
    public Entity getEntity() {
        return this.handle.getBukkitEntity();
    }
}
