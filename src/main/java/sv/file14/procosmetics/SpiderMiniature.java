/*
 * Equips a spider-type miniature with the ItemStacks.SPIDER_EYE item in hand and black leather
 * chestplate, leggings and boots built through ItemBuilder. Its update hook is empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class SpiderMiniature
        extends AbstractMiniature {

    public SpiderMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.SPIDER);
    }

    public void setEntityEquipment() {

        // Black is applied to every armour piece, so changing this one value recolours all three.
        final Color color = Color.BLACK;

        entity.setHand(ItemStacks.SPIDER_EYE.getItem());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    public void onUpdate() {}
}
