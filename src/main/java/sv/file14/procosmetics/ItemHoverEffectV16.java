/*
 * Shows an item entity to tracked viewers purely through packets, using the server classes it
 * imports. The constructor builds an NMS item entity at a location with a copy of the stack and a
 * starting motion, and uses it only to supply the id, data and motion for packets. spawn and
 * despawn send create or destroy packets to every online viewer. onEnter and onLeave do the same
 * for one player as that player comes into or leaves tracking. scheduleDespawn removes the item
 * after a delay.
 */
package sv.file14.procosmetics;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_16_R3.EntityItem;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_16_R3.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_16_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.LocationTrackerTask;

public class ItemHoverEffectV16 extends LocationTrackerTask {
    private final EntityItem itemEntity;

    public ItemHoverEffectV16(Location location, ItemStack itemStack, double velX, double velY, double velZ) {
        // asNMSCopy turns the Bukkit stack into a separate NMS stack, so later changes to
        // itemStack do not reach this entity.
        nmsEntity = new EntityItem(((CraftWorld) location.getWorld()).getHandle(), location.getX(), location.getY(), location.getZ(), CraftItemStack.asNMSCopy(itemStack));
        // nmsEntity and itemEntity are the same object. The typed field saves a cast at each packet
        // build.
        itemEntity = (EntityItem) nmsEntity;
        // center holds the same Location object that was passed in, not a copy.
        center = location;

        // The velocity packet carries this motion, so clients see the item drift away from its
        // spawn point.
        itemEntity.setMot(velX, velY, velZ);
    }

    @Override
    public void spawn() {
        // The packets are built once and reused for every viewer. The spawn packet goes first
        // because the metadata and velocity packets refer to its entity id.
        PacketPlayOutSpawnEntity spawnPacket = new PacketPlayOutSpawnEntity(itemEntity);
        PacketPlayOutEntityMetadata metadataPacket = new PacketPlayOutEntityMetadata(itemEntity.getId(), itemEntity.getDataWatcher(), true);
        PacketPlayOutEntityVelocity velocityPacket = new PacketPlayOutEntityVelocity(itemEntity);
        // Iterating the copy-on-write list walks a snapshot, so viewers added or removed during
        // the loop cause no error. UUIDs of players who are no longer online are skipped.
        for (UUID uuid : (CopyOnWriteArrayList<UUID>) viewers) {
            Player player = plugin.getServer().getPlayer(uuid);
            if (player == null) continue;
            PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
            connection.sendPacket(spawnPacket);
            connection.sendPacket(metadataPacket);
            connection.sendPacket(velocityPacket);
        }
    }

    @Override
    public void onEnter(Player player) {
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        // Sends the same three packets as spawn, in the same order, to a player who starts
        // tracking after spawn.
        connection.sendPacket(new PacketPlayOutSpawnEntity(itemEntity));
        connection.sendPacket(new PacketPlayOutEntityMetadata(itemEntity.getId(), itemEntity.getDataWatcher(), true));
        connection.sendPacket(new PacketPlayOutEntityVelocity(itemEntity));
    }

    @Override
    public void despawn() {
        // One destroy packet, keyed by entity id, serves all viewers.
        PacketPlayOutEntityDestroy despawnPacket = new PacketPlayOutEntityDestroy(itemEntity.getId());
        for (UUID uuid : (CopyOnWriteArrayList<UUID>) viewers) {
            Player player = plugin.getServer().getPlayer(uuid);
            if (player == null) continue;
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(despawnPacket);
        }
        cancel();
    }

    @Override
    public void onLeave(Player player) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(itemEntity.getId()));
    }

    @Override
    public Entity getEntity() {
        // Returns the Bukkit wrapper of the NMS entity for callers that need a Bukkit Entity.
        return itemEntity.getBukkitEntity();
    }

    @Override
    public void scheduleDespawn(double range) {
        // The delay is range times 20 ticks, since the server runs 20 ticks per second: 2.5 gives
        // 50 ticks. The (long) cast drops fractions, so 0.04 gives 0 ticks.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            despawn();
            cancel();
        }, (long) (range * 20.0));
    }

}
