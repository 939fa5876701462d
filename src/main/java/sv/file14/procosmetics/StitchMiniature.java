/*
 * Equips a stitch-type miniature with a held item and leather armour in one custom colour. On each
 * call of onUpdate, with no tick filter, it emits block-dust particles from a shared item at the
 * entity's last location, passing a count of 2.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class StitchMiniature
        extends AbstractMiniature {

    public StitchMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.STITCH);
    }

    /**
     * This field is static, so the item is fetched once when the class initialises and every
     * instance and update reuses the same stack.
     */
    private static final ItemStack DUST_ITEM = ItemStacks.STITCH_DUST.getItem();

    public void setEntityEquipment() {

        // fromBGR takes blue first, so blue is 0xff, green 0x99 and red 0x33.
        final Color color = Color.fromBGR(0xff, 0x99, 0x33);

        entity.setHand(ItemStacks.STITCH_HAND.getItem());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    public void onUpdate() {
        final int count = 2;
        Particles.displayBlock(
                ParticleType.BLOCK_DUST,
                entity.getLastLocation(),
                1.0 / 5.0,
                0,
                1.0 / 5.0,
                DUST_ITEM,
                0,
                count);
    }
}
