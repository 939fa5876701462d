package sv.file14.procosmetics;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.AbstractNMSEntity;

/**
 * A floating item at a fixed location, shown to one player only: an invisible packet armour stand wearing the
 * item, whose head is at the location.
 */
public class LocationHolder {

    // Height of an armour stand's head above its feet.
    private static final double HEAD_HEIGHT = 1.45D;

    @Getter
    private final Location location;
    private AbstractNMSEntity entity;

    public LocationHolder(final Location location) {
        this.location = location;
    }

    /**
     * Shows the item to the player. The flag is true for the back and next items, false for the buttons.
     */
    public void spawn(final Player player, final ItemStack itemStack, final boolean control) {
        this.remove(player);
        this.entity = Core.getInstance().getNmsEntityFactory().createArmorStand(this.location.getWorld(), true, true, true, false);
        this.entity.setInvisible();
        this.entity.addViewer(player);
        this.entity.setHelmet(itemStack);
        this.entity.spawn(this.location.clone().subtract(0.0D, HEAD_HEIGHT, 0.0D));
    }

    /**
     * Swaps the shown item in place; null empties the holder.
     */
    public void setItem(final ItemStack itemStack) {
        if (this.entity == null)
            return;
        this.entity.setHelmet(itemStack);
        this.entity.sendEntityEquipment();
    }

    public void remove(final Player player) {
        if (this.entity == null)
            return;
        this.entity.despawn();
        this.entity = null;
    }
}
