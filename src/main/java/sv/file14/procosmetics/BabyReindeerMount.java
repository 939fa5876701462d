/*
 * A ridden baby horse mount that tosses snow and ice. On each update while its user moves and
 * rides it, the mount throws a falling snow block or packed ice item out of every matching block
 * around its feet; while the user moves without riding, it follows the player. Snow particles rise
 * from it every 10 ticks, whether it is ridden or not.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Baby brown horse mount that throws snow while ridden, with snow particles.
 */
public class BabyReindeerMount extends AbstractMount {
    private static final List<ItemStack> drops = Arrays.asList(new ItemStack(Material.SNOW_BLOCK), new ItemStack(Material.PACKED_ICE));

    public BabyReindeerMount(Core core, User user) {
        super(core, user, AbstractMountType.BABY_REINDEER);
    }

    @Override
    public void onMountEquip() {
        Horse entity = (Horse) this.entity;
        entity.setColor(Horse.Color.DARK_BROWN);
        entity.setBaby();
    }

    @Override
    public void onUpdate() {
        if (user.isMoving()) {
            if (player.getVehicle() == entity) {
                // Looks at blocks within 1 block of the point one block below the horse;
                // BlockFilter keeps only solid blocks with open space above.
                for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 1.0D)) {
                    if (BlockFilter.matches(block)) {
                        core.getFallingItems().spawn(block.getLocation(), drops.get(RandomUtil.randomInt(0, drops.size())), 2);
                    }
                }
            } else {
                // The user is moving but not riding, so the horse is led after the player.
                mount.follow(player);
            }
        }
        // Every 10th tick lived, which is twice a second at 20 ticks per second.
        if (entity.getTicksLived() % 10 == 0) {
            Particles.display(ParticleType.SNOW_SHOVEL, entity.getLocation().add(0.0D, 0.8D, 0.0D), 0.1D, 10);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
