package sv.file14.procosmetics.cosmetic.miniature;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A small armour stand wearing the type's head, walking beside its owner; onUpdate() runs every tick.
 */
public abstract class AbstractMiniature extends AbstractCosmetic implements IUpdatable {

    protected AbstractNMSEntity entity;
    protected int ticks;

    public AbstractMiniature(Core core, User user, AbstractMiniatureType type) {
        super(core, user, type, CosmeticCategoryType.MINIATURES);
    }

    protected abstract void setEntityEquipment();

    @Override
    protected void onEquip() {
        // A visible stand with arms, no base plate and no gravity, made small.
        entity = core.getNmsEntityFactory().createArmorStand(player.getWorld(), false, true, false, false);
        ((ArmorStand) entity.getEntity()).setSmall(true);
        entity.setHelmet(cosmeticType.getItemBuilder().getItemStack());
        setEntityEquipment();
        entity.spawn(getSpawnLocation());
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    public void run() {
        if (user == null || player == null) {
            cancel();
            return;
        }
        follow();
        onUpdate();
        ticks++;
    }

    /**
     * Walks a third of the way to its place beside the player each tick, facing where the player faces; from
     * further than 10 blocks (or another world) it is put there at once.
     */
    private void follow() {
        Location target = getSpawnLocation();
        Location current = entity.getLastLocation();
        if (current != null && current.getWorld() == target.getWorld() && current.distanceSquared(target) < 100) {
            Vector step = target.toVector().subtract(current.toVector()).multiply(1 / 3d);
            target = current.clone().add(step);
            target.setYaw(player.getLocation().getYaw());
        }
        entity.sendPositionRotationPacket(target);
    }

    @Override
    protected void onUnequip() {
        if (entity != null) {
            entity.despawn();
            entity = null;
        }
    }

    public AbstractNMSEntity getNMSEntity() {
        return entity;
    }

    /**
     * @return A new location one block to the player's right, turned as the player is.
     */
    public Location getSpawnLocation() {
        Location location = player.getLocation();
        double yaw = Math.toRadians(location.getYaw());
        return location.add(-Math.cos(yaw), 0, -Math.sin(yaw));
    }
}
