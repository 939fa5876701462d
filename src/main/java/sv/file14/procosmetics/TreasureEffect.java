package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureChestStation;
import sv.file14.procosmetics.user.User;

/**
 * A treasure opening animation. Each tick: step and scale grow by one, then placeBlocks() and animate() run; the
 * animation places the station's chests and calls finish().
 */
public abstract class TreasureEffect extends BukkitRunnable {

    protected final Core core;
    protected final TreasureChestStation station;
    protected final User user;
    // The packet entities showing the blocks that are still moving.
    protected final List entities = new ArrayList();
    protected int step;
    protected float scale;
    protected float progress;

    public TreasureEffect(final Core core, final TreasureChestStation station, final Treasure treasure, final User user) {
        this.core = core;
        this.station = station;
        this.user = user;
    }

    public abstract void placeBlocks();

    public abstract void animate();

    public void start() {
        this.runTaskTimer(this.core, 0L, 1L);
    }

    @Override
    public void run() {
        this.step++;
        this.scale++;
        this.placeBlocks();
        this.animate();
    }

    /**
     * Shows the block as a packet entity at the location, facing the location's direction.
     */
    protected void spawnBlockEntity(final Material material, final Location location) {
        final AbstractNMSEntity entity = this.core.getNmsEntityFactory().createArmorStand(location.getWorld(), true, true, true, false);
        entity.setInvisible();
        entity.setHelmet(new ItemStack(material));
        entity.spawn(location);
        this.entities.add(entity);
    }

    /**
     * Sets the real block at the location's block; the station makes it an openable chest.
     */
    protected void placeBlock(final Material material, final Location location) {
        this.station.placeChest(location.getBlock(), material);
    }

    /**
     * Ends the animation: no more ticks, the remaining entities go, and the player may open the chests.
     */
    protected void finish() {
        this.stop();
        this.station.onAnimationFinished();
    }

    /**
     * No more ticks; the remaining entities go.
     */
    public void stop() {
        this.cancel();
        for (final Object entity : this.entities)
            ((AbstractNMSEntity) entity).despawn();
        this.entities.clear();
    }
}
