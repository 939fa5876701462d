/*
 * Dresses a shark-type miniature in leather armour of one custom RGB colour, with nothing in its
 * hand; its update hook is empty, so it spawns no particles.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class SharkMiniature extends AbstractMiniature {

    public SharkMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.SHARK);
    }

    @Override
    public void setEntityEquipment() {
        // fromRGB takes red, green and blue in that order; this one colour is reused for the
        // chestplate, leggings and boots.
        Color color = Color.fromRGB(180, 200, 230);
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {

    }

}
