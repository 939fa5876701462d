/*
 * Dyes this miniature's leather chestplate, leggings and boots one pale yellow-orange and leaves
 * its update hook empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class DogeMiniature extends AbstractMiniature {

    public DogeMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.DOGE);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.fromRGB(255, 220, 130);
        // Only the three armour slots are filled; setHand is never called here, unlike in most of
        // these miniatures.
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
    }
}
