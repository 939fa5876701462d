package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * Minecart engine driven where its rider looks, pulling three cars along its track.
 */
public class HypeTrainMount extends AbstractMount {

    private static final int CARS = 3, SPACING = 6;
    private final List<AbstractNMSEntity> cars = new ArrayList<>();
    private final LinkedList<Location> track = new LinkedList<>();

    public HypeTrainMount(Core core, User user) {
        super(core, user, AbstractMountType.HYPE_TRAIN);
    }

    @Override
    public void onMountEquip() {
        removeCars();
        for (int i = 0; i < CARS; i++) {
            AbstractNMSEntity car = core.getNmsEntityFactory().createArmorStand(entity.getWorld(), true, true, true, false);
            car.spawn(carLocation(entity.getLocation()), player, new ItemStack(Material.CHEST));
            cars.add(car);
        }
        // Seats the player directly: the train drives itself.
        entity.setPassenger(player);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        location.setPitch(0);
        mount.move(location.getDirection().multiply(0.6D));
        mount.setYaw(location.getYaw());

        // Each car takes the place the engine had SPACING updates per car ago.
        track.addFirst(entity.getLocation());
        if (track.size() > CARS * SPACING + 1) {
            track.removeLast();
        }
        for (int i = 0; i < cars.size(); i++) {
            cars.get(i).sendPositionRotationPacket(carLocation(track.get(Math.min((i + 1) * SPACING, track.size() - 1))));
        }

        // Once the rider gets off, the whole cosmetic is unequipped.
        if (entity.getPassenger() == null) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.MOUNTS, false);
        }
    }

    @Override
    protected void onUnequip() {
        super.onUnequip();
        removeCars();
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }

    // The worn chest sits about 1.4 blocks above the stand's feet.
    private Location carLocation(Location location) {
        return location.clone().subtract(0.0D, 1.4D, 0.0D);
    }

    private void removeCars() {
        for (AbstractNMSEntity car : cars) {
            car.despawn();
        }
        cars.clear();
        track.clear();
    }
}
