/*
 * Gives this miniature the shared animal hand item and brown-dyed leather armour, with no update
 * effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class BrownBearMiniature extends AbstractMiniature {

    public BrownBearMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.BROWN_BEAR);
    }

    @Override
    public void setEntityEquipment() {
        // RGB 134, 90, 45 means red 134, green 90, blue 45, a mid brown used for chestplate,
        // leggings and boots alike.
        Color color = Color.fromRGB(134, 90, 45);

        this.entity.setHand(ItemStacks.ANIMAL_HAND_ITEM.toItemStack());
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    /**
     * Left empty, so no particles are drawn for this miniature.
     */
    @Override
    public void onUpdate() {
    }
}
