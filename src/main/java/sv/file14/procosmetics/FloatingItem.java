/*
 * Shows a dropped item to a set of viewer players by sending entity packets straight to their
 * connections, instead of spawning it through the world. The constructor builds an EntityItem at
 * the center with a starting velocity. spawn and onEnter send spawn, metadata and velocity
 * packets, while despawn and onLeave send a destroy packet for the same entity id. Viewers are
 * kept as UUIDs in an inherited list and looked up as online players at send time.
 */
package sv.file14.procosmetics;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_9_R2.EntityItem;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_9_R2.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_9_R2.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.LocationTrackerTask;

public class FloatingItem extends LocationTrackerTask {

	private final EntityItem itemEntity;

	public FloatingItem(Location center, ItemStack itemStack, double x, double y, double z) {
		super();
		// asNMSCopy hands the entity a converted copy, so later edits to the caller's ItemStack do
		// not change the shown item.
		this.nmsEntity = new EntityItem(((CraftWorld) center.getWorld()).getHandle(), center.getX(),
				center.getY(),
				center.getZ(),
				CraftItemStack.asNMSCopy(itemStack));
		itemEntity = (EntityItem) nmsEntity;
		this.center = center;

		// The velocity packet carries these values to clients, so the item moves from the moment
		// it appears.
		itemEntity.motX = x;
		itemEntity.motY = y;
		itemEntity.motZ = z;

	}

	@Override
	public void spawn() {
		// 2 is the object type id of a dropped item
		final PacketPlayOutSpawnEntity spawn = new PacketPlayOutSpawnEntity(itemEntity, 2);
		// true sends every watched value, not only changed ones, because a fresh client knows none
		// yet.
		final PacketPlayOutEntityMetadata meta = new PacketPlayOutEntityMetadata(itemEntity.getId(), itemEntity.getDataWatcher(), true);
		final PacketPlayOutEntityVelocity velocity = new PacketPlayOutEntityVelocity(itemEntity);
		Player player;
		PlayerConnection pl;
		// The packets are built once and shared by all viewers. Iterating a CopyOnWriteArrayList
		// walks a snapshot, so viewers changing mid-loop cannot break it.
		for(final UUID uuids : (CopyOnWriteArrayList<UUID>) viewers) {
			player = plugin.getServer().getPlayer(uuids);
			// Offline viewers resolve to null and are skipped.
			if(player==null) continue;
			pl = ((CraftPlayer) player).getHandle().playerConnection;
			pl.sendPacket(spawn);
			pl.sendPacket(meta);
			pl.sendPacket(velocity);
		}
	}

	@Override
	public void onEnter(Player p) {
		// Uses the same order as spawn, so the entity exists before its metadata and velocity
		// arrive.
		final PlayerConnection pc = ((CraftPlayer) p).getHandle().playerConnection;
		pc.sendPacket(new PacketPlayOutSpawnEntity(itemEntity, 2));
		pc.sendPacket(new PacketPlayOutEntityMetadata(itemEntity.getId(),itemEntity.getDataWatcher(), true));
		pc.sendPacket(new PacketPlayOutEntityVelocity(itemEntity));
	}

	@Override
	public void  despawn() {
		final PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(new int[] { itemEntity.getId() });
		Player player;
		for (final UUID uuids : (CopyOnWriteArrayList<UUID>) viewers) {
			player = plugin.getServer().getPlayer(uuids);
			if(player==null) continue;
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(destroy);
		}
		cancel();
	}

	@Override
	public void onLeave(Player p) {
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(new int[] { itemEntity.getId()}));
	}


	@Override
	public void scheduleDespawn(double range) {
		// despawns after the given number of seconds (20 ticks per second)
		Runnable runnable = () -> {
			despawn();
			cancel();
		};
		// Example: 2.5 gives 50 ticks, and because the cast truncates, 0.04 gives 0 ticks.
		plugin.getServer().getScheduler().runTaskLater(plugin, runnable,(long) (range * 20));
	}

	@Override
	public Entity getEntity() {
		return itemEntity.getBukkitEntity();
	}

}
