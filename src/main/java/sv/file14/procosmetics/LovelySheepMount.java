/*
 * Runs a sheep mount. Equipping silences the packet mount. Every tenth tick it shows heart and
 * firework particles and cycles the wool through red, purple and magenta. Moving riders on the
 * ground shake custom items out of the blocks beneath. Unridden, the mount follows the player. A
 * dismount from this entity turns its AI back on.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LovelySheepMount extends AbstractMount {
    /**
     * Three custom stacks are shared by all instances; the pick index runs from 0 to 2.
     */
    private static final List<ItemStack> drops = Arrays.asList(ItemStacks.lovelySheepDropOne.create(), ItemStacks.lovelySheepDropTwo.create(), ItemStacks.lovelySheepDropThree.create());

    public LovelySheepMount(Core core, User user) {
        super(core, user, AbstractMountType.LOVELY_SHEEP);
    }

    @Override
    public void onMountEquip() {
        mount.setSilent();
    }

    @Override
    public void onUpdate() {
        String[] tokens = DatabaseStorage.getTokens();
        if (entity.getTicksLived() % 10 == 0) {
            Location location = entity.getLocation();

            int i = 0;
            // With tokens null the loop shows three pairs of particles and then recolors the wool.
            // With tokens set it shows one pair and breaks before the recolor.
            while (true) {
                if (i < 3) {
                    Particles.display(ParticleType.HEART, location, 0.5D, 1.0D, 0.5D, 0.3D);
                    Particles.display(ParticleType.FIREWORKS_SPARK, location, 0.8D, 2.0D, 0.8D, 0.2D);
                    i++;
                    if (tokens != null) break;
                    continue;
                }

                Sheep entity = (Sheep) this.entity;
                // The color cycles red to purple to magenta and back to red; any other color, such
                // as the default white, becomes red.
                entity.setColor((entity.getColor() == DyeColor.RED) ? DyeColor.PURPLE : ((entity.getColor() == DyeColor.PURPLE) ? DyeColor.MAGENTA : DyeColor.RED));
                break;
            }
        }

        if (user.isMoving()) {
            if (player.isInsideVehicle() && player.getVehicle() == entity) {
                // An airborne mount returns before the scan, and the wool cycle above has already
                // run this tick.
                if (!entity.isOnGround()) return;
                for (Block block : RandomUtil.getNearbyBlocks(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 1.0D)) {
                    if (BlockFilter.matches(block)) {
                        // randomInt, bounded by 0 and the list size of 3, picks one of the three
                        // custom drops.
                        core.getFallingItems().spawn(block.getLocation(), drops.get(RandomUtil.randomInt(0, drops.size())), 2);
                    }
                    if (tokens == null) continue;
                    break;
                }
            } else {
                mount.follow(player);
            }
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }

    @EventHandler
    public void onEntityDismount(EntityDismountEvent event) {
        // This uses equals, not the identity test the snowman uses, to match the dismounted
        // entity.
        if (event.getDismounted().equals(entity)) mount.setNoAI(false);
    }
}
