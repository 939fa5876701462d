/*
 * Dresses a skeleton-type miniature. The constructor binds it to a core and a user under its type
 * constant. setEntityEquipment gives the entity a bow and white leather armour, and onUpdate does
 * nothing.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class SkeletonMiniature
        extends AbstractMiniature {

    public SkeletonMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.SKELETON);
    }

    public void setEntityEquipment() {

        // This one colour dyes all three armour pieces, so changing it recolours them together.
        final Color color = Color.WHITE;

        entity.setHand(new ItemStack(Material.BOW));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    public void onUpdate() {}
}
