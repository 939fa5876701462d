/*
 * Dyes this miniature's leather chestplate, leggings and boots one grey and gives it no hand item
 * or update effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class ElephantMiniature extends AbstractMiniature {

    public ElephantMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.ELEPHANT);
    }

    @Override
    public void setEntityEquipment() {
        // fromBGR takes blue first, so 182, 182, 192 means red 192 with green and blue 182, a
        // slightly warm grey.
        Color color = Color.fromBGR(182, 182, 192);
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
    }
}
