/*
 * Displays a dropped item to a list of players through packets only, on v1_11_R1 internals. One
 * EntityItem is built at the center with the given motion. spawn sends the spawn, metadata and
 * velocity packets to each online viewer, and despawn sends the destroy packet to each. onEnter
 * and onLeave handle one player at a time as they come into or leave view. They reuse the one
 * entity id, so the item can be hidden and shown again. scheduleDespawn defers despawn through the
 * scheduler.
 */
package sv.file14.procosmetics;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_11_R1.EntityItem;
import net.minecraft.server.v1_11_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_11_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_11_R1.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_11_R1.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_11_R1.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.LocationTrackerTask;

public class DroppedItemV1_11 extends LocationTrackerTask {
    /**
     * Same object as the inherited nmsEntity, kept as an EntityItem for the packet constructors.
     */
    private final EntityItem entityItem;

    public DroppedItemV1_11(Location center, ItemStack itemStack, double motX, double motY, double motZ) {
        // Nothing in this class adds the entity to the world; the packets read its id, data
        // watcher and motion. nmsEntity and entityItem hold the same object.
        super.nmsEntity = new EntityItem(((CraftWorld)center.getWorld()).getHandle(), center.getX(), center.getY(), center.getZ(), CraftItemStack.asNMSCopy(itemStack));
        entityItem = (EntityItem)nmsEntity;
        this.center = center;
        
        entityItem.motX = motX;
        entityItem.motY = motY;
        entityItem.motZ = motZ;
    }

    @Override
    public void spawn() {
        // Built once and reused for every viewer. Spawn is sent before metadata and velocity so
        // those two refer to an entity the client has. The velocity comes from the motion given to
        // the constructor.
        PacketPlayOutSpawnEntity spawnEntity = new PacketPlayOutSpawnEntity(entityItem, 2);
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(entityItem.getId(), entityItem.getDataWatcher(), true);
        PacketPlayOutEntityVelocity entityVelocity = new PacketPlayOutEntityVelocity(entityItem);
        // The CopyOnWriteArrayList is iterated as a snapshot, so changes to viewers during the
        // loop don't affect it. Viewers whose getPlayer lookup is null, because they are offline,
        // get nothing.
        for(UUID viewerId : (CopyOnWriteArrayList<UUID>)viewers) {
            Player viewer = plugin.getServer().getPlayer(viewerId);
            if(viewer != null) {
                PlayerConnection connection = ((CraftPlayer)viewer).getHandle().playerConnection;
                connection.sendPacket(spawnEntity);
                connection.sendPacket(metadata);
                connection.sendPacket(entityVelocity);
            }
        }
    }
    
    @Override
    public void onEnter(Player viewer) {
        // Gives one arriving player the same spawn, metadata and velocity sequence as spawn, with
        // fresh packets. The unchanged id means they see the item the others already have.
        PlayerConnection connection = ((CraftPlayer)viewer).getHandle().playerConnection;
        connection.sendPacket(new PacketPlayOutSpawnEntity(entityItem, 2));
        connection.sendPacket(new PacketPlayOutEntityMetadata(entityItem.getId(), entityItem.getDataWatcher(), true));
        connection.sendPacket(new PacketPlayOutEntityVelocity(entityItem));
    }

    @Override
    public void despawn() {
        // The destroy packet depends only on the entity id, so one instance is shared by all
        // online viewers.
        PacketPlayOutEntityDestroy packetPlayOutEntityDestroy = new PacketPlayOutEntityDestroy(entityItem.getId());
        for(UUID viewerId : (CopyOnWriteArrayList<UUID>)viewers) {
            Player viewer = plugin.getServer().getPlayer(viewerId);
            if(viewer != null)
                ((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(packetPlayOutEntityDestroy);
        }
        // Runs after every online viewer has been sent the destroy packet.
        cancel();
    }

    /**
     * Only this player loses sight of the item; others keep it, and onEnter can bring it back for
     * this player.
     */
    @Override
    public void onLeave(Player viewer) {
        ((CraftPlayer)viewer).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(entityItem.getId()));
    }

    @Override
    public void scheduleDespawn(double seconds) {
        // This does not change any range: it despawns after seconds * 20 ticks, so 2.5 gives 50.
        // The cast truncates, so values below 0.05 give a delay of 0.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            despawn();
            cancel();
        }, (long)(seconds * 20));
    }

    @Override
    public Entity getEntity() {
        // Bukkit wrapper of the EntityItem whose id and data the packets send.
        return entityItem.getBukkitEntity();
    }
}
