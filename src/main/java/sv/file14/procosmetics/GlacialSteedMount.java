/*
 * Runs a white horse mount with a lasting speed effect. Each update makes the mount follow the
 * player while unridden, turns ground blocks into falling ice or snow while it is ridden and
 * moving, and on every tenth tick shows snow particles and can throw a custom item.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class GlacialSteedMount extends AbstractMount {
    /**
     * The same ice and snow pair as the snowman, kept here as a separate shared list.
     */
    private static final List<ItemStack> drops = Arrays.asList(new ItemStack(Material.PACKED_ICE), new ItemStack(Material.SNOW_BLOCK));

    public GlacialSteedMount(Core core, User user) {
        super(core, user, AbstractMountType.GLACIAL_STEED);
    }

    @Override
    public void onMountEquip() {
        // The entity must be a Horse, or this cast throws.
        Horse entity = (Horse) this.entity;
        entity.setColor(Horse.Color.WHITE);
        // A duration of Integer.MAX_VALUE keeps Speed II (amplifier 1) on for the mount's life;
        // the two false flags make it non-ambient and hide its particles.
        entity.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, false, false));
    }

    @Override
    public void onUpdate() {
        String[] tokens = DatabaseStorage.getTokens();
        int state;
        update:
        {
            if (user.isMoving()) {
                if (player.isInsideVehicle() && player.getVehicle() == entity) {
                    for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 2.0D)) {
                        // When tokens is non-null, the first block's match result becomes state
                        // and the modulo step is skipped.
                        state = BlockFilter.matches(block) ? 1 : 0;
                        if (tokens != null) break update;
                        if (state != 0) {
                            // The index comes from randomInt, bounded by 0 and the list size of 2.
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
            // state is 0 on every tenth tick, and that gates the snow and item effects.
            state = entity.getTicksLived() % 10;
        }

        if (state == 0) {
            // The point is raised 1.1 blocks, just above the mule and warhorse height of 1.0.
            Location location = entity.getLocation().add(0.0D, 1.1D, 0.0D);
            Particles.display(ParticleType.SNOW_SHOVEL, location, 0.1D, 15);
            if (!showItems) return;

            // The custom glacial item gets a random pop-up velocity and is scheduled to despawn
            // after 1.5.
            core.getNmsEntityFactory().createItemEntity(location, ItemStacks.glacialSteedDrop.create(), RandomUtil.randomDouble(-0.5D, 0.5D), RandomUtil.randomDouble(-0.1D, 0.4D), RandomUtil.randomDouble(-0.5D, 0.5D)).scheduleDespawn(1.5D);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
