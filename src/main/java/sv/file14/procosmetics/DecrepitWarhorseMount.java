/*
 * Sets up an undead warhorse mount and runs its effects on each update. Equipping configures
 * either a generic Horse as the undead variant or a ZombieHorse directly, with full jump strength,
 * one health point and a saddle. Each update makes the mount follow the player while unridden, and
 * while ridden and moving it turns nearby ground blocks into falling items. On every tenth tick it
 * shows crit and large smoke particles and can throw a rotten flesh item.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.entity.ZombieHorse;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class DecrepitWarhorseMount extends AbstractMount {
    /**
     * One custom drop plus mossy cobblestone; the list is built once and shared.
     */
    private static final List<ItemStack> drops = Arrays.asList(ItemStacks.decrepitWarhorseDrop.create(), new ItemStack(Material.MOSSY_COBBLESTONE));

    public DecrepitWarhorseMount(Core core, User user) {
        super(core, user, AbstractMountType.DECREPIT_WARHORSE);
    }

    @Override
    public void onMountEquip() {
        String[] tokens = DatabaseStorage.getTokens();
        // Older servers give a generic Horse, whose undead look comes from the variant set below.
        if (entity instanceof Horse) {
            Horse entity = (Horse) this.entity;
            entity.setJumpStrength(1.0D);
            entity.setAdult();
            entity.setTamed(true);
            entity.setMaxHealth(1.0D);
            entity.getInventory().setSaddle(new ItemStack(Material.SADDLE));
            entity.setStyle(Horse.Style.NONE);
            entity.setVariant(Horse.Variant.UNDEAD_HORSE);
            // When tokens is null the Horse path ends here; otherwise execution falls through to
            // the ZombieHorse cast.
            if (tokens == null) return;
        }

        // This cast needs a ZombieHorse; any other entity type throws ClassCastException here.
        ZombieHorse entity = (ZombieHorse) this.entity;
        entity.setDomestication(1);
        entity.setJumpStrength(1.0D);
        entity.setAdult();
        entity.setTamed(true);
        entity.setMaxHealth(1.0D);
        // Unlike the Horse path, this path sets no style or variant, since the entity type already
        // decides its look.
        entity.getInventory().setSaddle(new ItemStack(Material.SADDLE));
    }

    @Override
    public void onUpdate() {
        String[] tokens = DatabaseStorage.getTokens();
        int state;
        update:
        {
            if (user.isMoving()) {
                // Here the ridden check compares the vehicle by identity.
                if (player.isInsideVehicle() && player.getVehicle() == entity) {
                    for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 2.0D)) {
                        // state holds the match result for this block. A non-null tokens leaves
                        // the labelled block at once and skips the modulo, so the effects run only
                        // if this block failed the filter (state 0).
                        state = BlockFilter.matches(block) ? 1 : 0;
                        if (tokens != null) break update;
                        if (state != 0) {
                            // A random index of 0 or 1 picks one of the two stacks for the
                            // falling-item spawner.
                            core.getFallingItems().spawn(block.getLocation(), drops.get(RandomUtil.randomInt(0, drops.size())), 2);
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
            // With ticks lived at 40, state is 40 % 10 = 0 and the effects fire; at 41 it is 1 and
            // nothing shows.
            state = entity.getTicksLived() % 10;
        }

        if (state == 0) {
            Location location = entity.getLocation().add(0.0D, 1.0D, 0.0D);
            // Crit particles spread 1.0 on each axis with speed 0 and count 10, so they drift in
            // place around the raised point.
            Particles.display(ParticleType.CRIT_MAGIC, location, 1.0F, 1.0F, 1.0F, 0.0F, 10);
            Particles.display(ParticleType.SMOKE_LARGE, location);
            // With item display off only the particles show.
            if (!showItems) return;

            // Rotten flesh gets the same random upward scatter and the 1.5 despawn delay as the
            // other mounts' thrown items.
            core.getNmsEntityFactory().createItemEntity(location, new ItemStack(Material.ROTTEN_FLESH), RandomUtil.randomDouble(-0.5D, 0.5D), RandomUtil.randomDouble(-0.1D, 0.4D), RandomUtil.randomDouble(-0.5D, 0.5D)).scheduleDespawn(1.5D);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
