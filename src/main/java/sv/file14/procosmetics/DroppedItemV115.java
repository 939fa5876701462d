/*
 * Shows a dropped item to chosen players through packets alone, for 1.15. The constructor builds
 * an item entity with its start motion; spawn sends it to every viewer, onEnter to one player who
 * comes into range, and despawn and onLeave send its destroy packet by entity id. Viewers are held
 * as player UUIDs, and those not online are skipped.
 */
package sv.file14.procosmetics;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_15_R1.EntityItem;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_15_R1.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_15_R1.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.LocationTrackerTask;

/**
 * 1.15 Implementation of {@link LocationTrackerTask} for a packet-based dropped item
 *
 */
public class DroppedItemV115 extends LocationTrackerTask {

	private final EntityItem droppedItem;

	public DroppedItemV115(Location center, ItemStack itemStack, double motionX, double motionY, double motionZ) {
		// The entity is only constructed, never added to the world, so players see it only through
		// the packets below, and its id keys the metadata and destroy packets.
		this.nmsEntity = new EntityItem(((CraftWorld) center.getWorld()).getHandle(), center.getX(), center.getY(), center.getZ(),
				CraftItemStack.asNMSCopy(itemStack));
		this.droppedItem = (EntityItem) nmsEntity;
		this.center = center;
		// Motion is set here, before any spawn, so every velocity packet carries this start
		// motion.
		droppedItem.setMot(motionX, motionY, motionZ);
	}

	@Override
	public void spawn() {
		// The three packets are built once and shared by all viewers; spawn goes first, because
		// the client needs the entity before its metadata or velocity.
		PacketPlayOutSpawnEntity spawnPacket = new PacketPlayOutSpawnEntity(droppedItem);
		PacketPlayOutEntityMetadata metadataPacket = new PacketPlayOutEntityMetadata(droppedItem.getId(),
				droppedItem.getDataWatcher(), true);
		PacketPlayOutEntityVelocity velocityPacket = new PacketPlayOutEntityVelocity(droppedItem);
		for (UUID uuid : (CopyOnWriteArrayList<UUID>) viewers) {
			Player viewer = plugin.getServer().getPlayer(uuid);
			if (viewer != null) {
				PlayerConnection connection = ((CraftPlayer) viewer).getHandle().playerConnection;
				connection.sendPacket(spawnPacket);
				connection.sendPacket(metadataPacket);
				connection.sendPacket(velocityPacket);
			}
		}
	}

	@Override
	public void onEnter(Player player) {
		PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
		connection.sendPacket(new PacketPlayOutSpawnEntity(droppedItem));
		connection
				.sendPacket(new PacketPlayOutEntityMetadata(droppedItem.getId(), droppedItem.getDataWatcher(), true));
		connection.sendPacket(new PacketPlayOutEntityVelocity(droppedItem));
	}

	@Override
	public void despawn() {
		// One destroy packet serves every viewer, since it carries only the entity id.
		PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(droppedItem.getId());
		for (UUID uuid : (CopyOnWriteArrayList<UUID>) viewers) {
			Player player = plugin.getServer().getPlayer(uuid);
			if (player != null) {
				PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
				connection.sendPacket(packet);
			}
		}
		cancel();
	}

	@Override
	public void onLeave(Player player) {
		((CraftPlayer) player).getHandle().playerConnection
				.sendPacket(new PacketPlayOutEntityDestroy(droppedItem.getId()));
	}

	/**
	 * The delay is seconds * 20 ticks, truncated. For example, 3.0 gives 60 ticks, about three
	 * seconds, and anything below 0.05 gives zero.
	 */
	@Override
	public void scheduleDespawn(double seconds) {
		plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
			despawn();
			cancel();
		}, (long) (seconds * 20.0));
	}

	@Override
	public Entity getEntity() {
		// The Bukkit view of this packet-only entity.
		return droppedItem.getBukkitEntity();
	}

}
