/*
 * Sets up a mule mount and runs its effects on each update. Equipping handles two entity kinds: a
 * generic Horse is turned into the mule variant, and a Mule gets domestication, a chest and the
 * same saddle, jump and health settings. Each update makes the mount follow the player while
 * unridden, drops custom items from the blocks under it while ridden and moving, and shows hearts
 * above it on every tenth tick.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Mule;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ClumsyMuleMount extends AbstractMount {
    /**
     * Both custom stacks are created once, when the class loads, and shared by every mule mount.
     */
    private static final List<ItemStack> drops = Arrays.asList(ItemStacks.clumsyMuleDropOne.create(), ItemStacks.clumsyMuleDropTwo.create());

    public ClumsyMuleMount(Core core, User user) {
        super(core, user, AbstractMountType.CLUMSY_MULE);
    }

    @Override
    public void onMountEquip() {
        String[] tokens = DatabaseStorage.getTokens();
        // On the Horse path the mule look comes from the variant. With tokens null it returns
        // early, so the Mule cast below runs only for a non-Horse entity or when tokens is set.
        if (entity instanceof Horse) {
            Horse entity = (Horse) this.entity;
            entity.setJumpStrength(1.0D);
            entity.setAdult();
            entity.setTamed(true);
            // Max health of 1.0 leaves the mount with a single health point.
            entity.setMaxHealth(1.0D);
            entity.getInventory().setSaddle(new ItemStack(Material.SADDLE));
            entity.setStyle(Horse.Style.NONE);
            entity.setVariant(Horse.Variant.MULE);
            if (tokens == null) return;
        }

        // This cast requires the entity to be a Mule; any other type throws ClassCastException
        // here.
        Mule entity = (Mule) this.entity;
        entity.setDomestication(1);
        entity.setJumpStrength(1.0D);
        entity.setAdult();
        entity.setTamed(true);
        entity.setMaxHealth(1.0D);
        entity.getInventory().setSaddle(new ItemStack(Material.SADDLE));
        // The chest is set only on this Mule path, not on the Horse path.
        entity.setCarryingChest(true);
    }

    @Override
    public void onUpdate() {
        String[] tokens = DatabaseStorage.getTokens();
        int state;
        update:
        {
            if (user.isMoving()) {
                // isInsideVehicle is checked first, so the vehicle is compared only when one
                // exists; this comparison uses equals, not identity.
                if (player.isInsideVehicle() && player.getVehicle().equals(entity)) {
                    // The scan radius is 2 around the block under the mount, twice the cave
                    // spider's radius.
                    for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 2.0D)) {
                        state = BlockFilter.matches(block) ? 1 : 0;
                        if (tokens != null) break update;
                        if (state != 0) {
                            // The drop index comes from randomInt, bounded by 0 and the list size
                            // of 2.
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
            // state becomes 0 once every ten ticks of the entity's life, which gates the heart
            // particles.
            state = entity.getTicksLived() % 10;
        }

        if (state == 0) {
            // The location is raised one block so the hearts appear above the mount rather than at
            // its feet.
            Location location = entity.getLocation().add(0.0D, 1.0D, 0.0D);
            Particles.display(ParticleType.HEART, location);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        // Returns false, so this mount reports no packet movement, the opposite of the spider,
        // snowman and sheep mounts.
        return false;
    }
}
