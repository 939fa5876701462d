/*
 * Spawns a rideable entity under the player. spawn creates it with a MountController, stops it
 * despawning when far away, tames and saddles horses, lets the subclass dress it and seats the
 * player. A one-tick timer calls run(), which steers the mount from the rider's view when the
 * subclass uses packet movement. onUnequip destroys it and clears entity, which makes the next
 * run() cancel the timer.
 */
package sv.file14.procosmetics.cosmetic.mount;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.user.User;

/**
 * A mount: the type's entity spawned under the player and ridden; it follows the player while not ridden.
 */
public abstract class AbstractMount extends AbstractCosmetic implements IUpdatable {

    protected Entity entity;
    protected MountController mount;
    protected final boolean showItems;

    protected AbstractMount(Core core, User user, AbstractMountType type) {
        super(core, user, type, CosmeticCategoryType.MOUNTS);
        this.showItems = core.getConfigManager().getConfig("mounts").getBoolean("mounts.show-items");
    }

    public abstract void onMountEquip();

    public abstract boolean hasPacketMovement();

    @Override
    protected void onEquip() {
        spawn(player.getLocation());
        runTaskTimer(core, 0L, 1L);
    }

    /**
     * Spawns the mount at the location (again, after a far teleport) and seats the player on it.
     */
    public void spawn(Location location) {
        if (mount != null) {
            // Removing the previous mount first keeps a respawn from leaving the old entity in the
            // world; destroy also ejects the player.
            mount.destroy();
        }
        entity = location.getWorld().spawnEntity(location, ((AbstractMountType) cosmeticType).getEntityType());
        mount = new MountController(entity);
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setRemoveWhenFarAway(false);
        }
        if (entity instanceof Horse) {
            Horse horse = (Horse) entity;
            horse.setTamed(true);
            horse.setOwner(player);
            horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
        }
        onMountEquip();
        entity.setPassenger(player);
    }

    @Override
    public void run() {
        if (player == null || !player.isOnline() || entity == null) {
            cancel();
            return;
        }
        if (hasPacketMovement() && entity.getPassenger() == player) {
            // The rider steers: the mount walks where the rider looks.
            Location location = player.getLocation();
            Vector direction = location.getDirection().setY(0.0D);
            if (direction.lengthSquared() > 0.0D) {
                // Looking straight up or down leaves a zero vector, which is not normalized.
                // Otherwise the speed is 0.4 blocks per tick: yaw 0 and pitch 0 give (0, 0, 0.4).
                direction.normalize().multiply(0.4D);
            }
            mount.setNoAI(true);
            // AI is turned off each tick so the mob does not walk its own path. The current
            // vertical velocity is kept so the mount still falls and jumps.
            mount.move(direction.setY(entity.getVelocity().getY()));
            mount.setYaw(location.getYaw());
        }
        onUpdate();
    }

    @Override
    protected void onUnequip() {
        if (mount != null) {
            mount.destroy();
            mount = null;
        }
        entity = null;
    }

    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent event) {
        // Right-clicking the own mount gets the player back on it.
        if (event.getPlayer() == player && event.getRightClicked() == entity && entity.getPassenger() == null) {
            // Cancelling stops the normal right-click use of the entity. If entity is null the
            // identity check fails first, so getPassenger is never called on null.
            event.setCancelled(true);
            entity.setPassenger(player);
        }
    }

    public Entity getEntity() {
        return entity;
    }
}
