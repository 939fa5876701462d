package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * Boat sailing where its rider looks, with a white sail above it.
 */
public class PirateShipMount extends AbstractMount {

    private AbstractNMSEntity sail;

    public PirateShipMount(Core core, User user) {
        super(core, user, AbstractMountType.PIRATE_SHIP);
    }

    @Override
    public void onMountEquip() {
        if (sail != null) {
            sail.despawn();
        }
        sail = core.getNmsEntityFactory().createArmorStand(entity.getWorld(), true, true, true, false);
        sail.spawn(sailLocation(), player, new ItemStack(Material.SNOW_BLOCK));
        // Seats the player directly: the ship sails itself.
        entity.setPassenger(player);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        location.setPitch(0);
        mount.move(location.getDirection().multiply(0.5D));
        mount.setYaw(location.getYaw());
        sail.sendPositionRotationPacket(sailLocation());

        if (entity.getPassenger() == null) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.MOUNTS, false);
        }
    }

    @Override
    protected void onUnequip() {
        super.onUnequip();
        if (sail != null) {
            sail.despawn();
            sail = null;
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }

    // The sail block is worn about 1.4 blocks above the stand's feet: it shows 1.5 above the boat.
    private Location sailLocation() {
        return entity.getLocation().add(0.0D, 0.1D, 0.0D);
    }
}
