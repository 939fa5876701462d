/*
 * Dresses a tiki-type miniature in orange leather armour with no held item. On each call of
 * onUpdate, with no tick filter, it emits block-dust particles from a shared item at the entity's
 * last location, passing a count of 2.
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

public class TikiMiniature
        extends AbstractMiniature {

    public TikiMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.TIKI);
    }

    /**
     * This field is static, so the item is fetched once at class initialisation and shared by all
     * instances, and no update looks it up again.
     */
    private static final ItemStack DUST_ITEM = ItemStacks.TIKI_DUST.getItem();

    public void setEntityEquipment() {

        final Color color = Color.ORANGE;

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
