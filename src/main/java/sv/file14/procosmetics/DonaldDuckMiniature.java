/*
 * Dresses this miniature in two leather colours, one for chestplate and leggings and one for
 * boots, with no hand item or update effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class DonaldDuckMiniature extends AbstractMiniature {

    public DonaldDuckMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.DONALD_DUCK);
    }

    @Override
    public void setEntityEquipment() {
        // fromBGR takes blue first, so 204, 102, 0 means blue 204, green 102, red 0.
        Color color = Color.fromBGR(204, 102, 0);
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        // Here 50, 210, 255 in BGR order is red 255, green 210, blue 50, a yellow.
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(Color.fromBGR(50, 210, 255)).build());
    }

    @Override
    public void onUpdate() {
    }
}
