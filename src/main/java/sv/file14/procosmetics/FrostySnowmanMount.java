/*
 * Runs a snowman mount. Every fifth tick it shows snow particles above the entity, whether or not
 * the user moves. Moving riders on the ground shake packed ice or snow blocks loose as falling
 * items from beneath them. Unridden, the mount follows the player. A dismount event for this
 * entity switches the packet mount's AI back on.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FrostySnowmanMount extends AbstractMount {
    private static final List<ItemStack> drops = Arrays.asList(
            new ItemStack(Material.PACKED_ICE), new ItemStack(Material.SNOW_BLOCK));

    public FrostySnowmanMount(Core core, User user) {
        super(core, user, AbstractMountType.FROSTY_SNOWMAN);
    }

    @Override
    public void onMountEquip() {
    }

    @Override
    public void onUpdate() {
        String[] tokens = DatabaseStorage.getTokens();
        Location location = entity.getLocation();
        // This runs before the movement checks, so the snow shows even while the user stands
        // still.
        if (entity.getTicksLived() % 5 == 0) {
            Particles.display(ParticleType.SNOW_SHOVEL, location.clone().add(0.0D, 1.0D, 0.0D), 0.1D, 8);
        }
        if (!user.isMoving()) return;
        // Not riding: follow the player and skip the block effects.
        if (!(player.isInsideVehicle() && player.getVehicle() == entity)) {
            mount.follow(player);
            return;
        }
        // No drops while the mount is airborne, for example mid-jump.
        if (!entity.isOnGround()) return;
        for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 1.0D)) {
            if (BlockFilter.matches(block)) {
                // Falling items here get 5 as the last argument, where the other mounts pass 2.
                core.getFallingItems().spawn(block.getLocation(), drops.get(RandomUtil.random.nextInt(drops.size())), 5);
            }
            // With tokens null every nearby block is tried; otherwise the loop stops after the
            // first block.
            if (tokens == null) continue;
            break;
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }

    @EventHandler
    public void onEntityDismount(EntityDismountEvent event) {
        // Only a dismount from this mount's own entity re-enables its AI, compared by identity.
        if (event.getDismounted() == entity) mount.setNoAI(false);
    }
}
