/*
 * Drives a cave spider mount. Equipping it silences the packet mount. Each update, while the user
 * moves, the mount either follows the player or, when ridden, turns blocks under it into falling
 * moss or cobblestone items. On every tenth tick of the entity's life it shows crit particles and,
 * if item display is on, throws a short-lived item. The mount reports packet-driven movement.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class CaveSpiderMount extends AbstractMount {
    /**
     * A fixed-size list of two stacks built once and shared by every instance; a random index from
     * 0 to 1 picks one.
     */
    private static final List<ItemStack> drops = Arrays.asList(new ItemStack(Material.MOSSY_COBBLESTONE), new ItemStack(Material.COBBLESTONE));

    public CaveSpiderMount(Core core, User user) {
        super(core, user, AbstractMountType.CAVE_SPIDER);
	}

    @Override
    public void onMountEquip() {
        mount.setSilent();
    }

    @Override
    public void onUpdate() {
        String[] tokens = DatabaseStorage.getTokens();
        int state;
        update:
        {
            if (user.isMoving()) {
                if (player.getVehicle() == entity) {
                    // Scans blocks within radius 1 of the point one block below the mount, which
                    // is the ground it stands on.
                    for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 1.0D)) {
                        // state is reused to hold this block's match result, 1 or 0. When tokens
                        // is non-null, the labelled break skips the tick modulo, so the effects
                        // below run only if this first block did not match.
                        state = BlockFilter.matches(block) ? 1 : 0;
                        if (tokens != null) break update;
                        if (state != 0) {
                            // nextInt(2) returns 0 or 1, and that index picks the stack handed to
                            // the falling-item spawner with 2 as its last argument.
                            core.getFallingItems().spawn(block.getLocation(), drops.get(RandomUtil.random.nextInt(drops.size())), 2);
                        }
                        if (tokens != null) break;
                    }
                    if (tokens != null) {
                        mount.follow(player);
                    }
                } else {
                    mount.follow(player);
                }
            }
            // Every path except the labelled break ends here. state is 0 once per ten ticks (for
            // example at ticks 20 and 30), and that gates the effects below.
            state = entity.getTicksLived() % 10;
        }

        if (state == 0) {
            Location location = entity.getLocation();
            Particles.display(ParticleType.CRIT_MAGIC, location, 0.7F, 0.8F, 0.7F, 0.0F, 10);
            // The particles still show when item display is off; only the thrown item is skipped.
            if (!showItems) return;

            // Velocity is random: -0.5 to 0.5 on each horizontal axis and -0.1 to 0.4 upward, so
            // items mostly pop up and scatter before the scheduled despawn of 1.5.
            core.getNmsEntityFactory().createItemEntity(location, ItemStacks.caveSpiderDrop.create(), RandomUtil.randomDouble(-0.5D, 0.5D), RandomUtil.randomDouble(-0.1D, 0.4D), RandomUtil.randomDouble(-0.5D, 0.5D)).scheduleDespawn(1.5D);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }
}
