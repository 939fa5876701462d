/*
 * Sets up a skeleton horse mount and runs its effects on each update. Equipping depends on server
 * version: from 1.11 on, a SkeletonHorse entity is configured directly, and older servers fall
 * through to setting the skeleton variant on a Horse. Each update makes the mount follow the
 * player while unridden and turns nearby blocks into falling items while it is ridden and moving.
 * On every tenth tick it shows flame and lava particles and can throw a bone.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.entity.SkeletonHorse;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class InfernalHorrorMount extends AbstractMount {
    private static final List<ItemStack> drops = Arrays.asList(ItemStacks.infernalHorrorDropOne.create(), ItemStacks.infernalHorrorDropTwo.create());

    public InfernalHorrorMount(Core core, User user) {
        super(core, user, AbstractMountType.INFERNAL_HORROR);
    }

    @Override
    public void onMountEquip() {
        String[] tokens = DatabaseStorage.getTokens();
        // From 1.11 on, skeleton horses have their own entity type. If the entity is not one,
        // equipping stops here.
        if (VersionCheck.isAtLeast(ServerVersion.V1_11)) {
            if (!(entity instanceof SkeletonHorse)) return;
            SkeletonHorse entity = (SkeletonHorse) this.entity;
            entity.setJumpStrength(1.0D);
            entity.setAdult();
            entity.setTamed(true);
            entity.setMaxHealth(1.0D);
            entity.getInventory().setSaddle(new ItemStack(Material.SADDLE));
            // A non-null tokens falls through to the Horse variant cast below.
            if (tokens == null) return;
        }

        ((Horse) entity).setVariant(Horse.Variant.SKELETON_HORSE);
    }

    @Override
    public void onUpdate() {
        String[] tokens = DatabaseStorage.getTokens();
        int state;
        update:
        {
            movement:
            {
                if (user.isMoving()) {
                    // Not riding: follow the player. With tokens null, the labelled break leaves
                    // the movement block, so the scan below runs only for a rider or when tokens
                    // is set.
                    if (!player.isInsideVehicle() || player.getVehicle() != entity) {
                        mount.follow(player);
                        if (tokens == null) {
                            break movement;
                        }
                    }
                    // The riding test is repeated because the branch above can fall through when
                    // tokens is non-null.
                    if (player.isInsideVehicle() && player.getVehicle() == entity) {
                        for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 2.0D)) {
                            state = BlockFilter.matches(block) ? 1 : 0;
                            // A non-null tokens exits with state set to this block's match result
                            // and skips the tick modulo.
                            if (tokens != null) break update;
                            if (state != 0) {
                                // nextInt(2) picks either custom drop at random.
                                core.getFallingItems().spawn(block.getLocation(), drops.get(RandomUtil.random.nextInt(drops.size())), 2);
                            }
                            if (tokens != null) break;
                        }
                    }
                }
            }
            // Reached unless the labelled break ran; state is 0 every tenth tick.
            state = entity.getTicksLived() % 10;
        }

        if (state == 0) {
            Location location = entity.getLocation().add(0.0D, 1.0D, 0.0D);
            // Flames use a spread of 0.1 and a count of 5, and one lava particle follows at the
            // same point.
            Particles.display(ParticleType.FLAME, location, 0.1F, 5);
            Particles.display(ParticleType.LAVA, location);
            if (!showItems) return;

            // With item display on, a bone is thrown with a random scatter and a 1.5 despawn
            // delay.
            core.getNmsEntityFactory().createItemEntity(location, new ItemStack(Material.BONE), RandomUtil.randomDouble(-0.5D, 0.5D), RandomUtil.randomDouble(-0.1D, 0.4D), RandomUtil.randomDouble(-0.5D, 0.5D)).scheduleDespawn(1.5D);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
