package sv.file14.procosmetics.cosmetic.mount;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.RandomUtil;
import sv.file14.procosmetics.nms.LocationTrackerTask;

/**
 * The items the mounts throw out of the blocks they ride over: packet-only items that pop up and vanish.
 */
public class MountItemSpawner {

    private final Core core;

    public MountItemSpawner(Core core) {
        this.core = core;
    }

    /**
     * Pops the item up out of the block at the location; it is gone after the given seconds.
     */
    public LocationTrackerTask spawn(Location location, ItemStack itemStack, int seconds) {
        LocationTrackerTask item = core.getNmsEntityFactory().createItemEntity(location.clone().add(0.5D, 1.0D, 0.5D), itemStack,
                RandomUtil.randomDouble(-0.1D, 0.1D), 0.3D, RandomUtil.randomDouble(-0.1D, 0.1D));
        item.scheduleDespawn(seconds);
        return item;
    }
}
