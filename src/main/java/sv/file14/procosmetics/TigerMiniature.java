/*
 * Dresses a tiger-type miniature in orange leather chestplate, leggings and boots. It sets no held
 * item, so only the armour slots are filled here, and its update hook is empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class TigerMiniature
        extends AbstractMiniature {

    public TigerMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.TIGER);
    }

    public void setEntityEquipment() {

        // One colour feeds all three ItemBuilder calls.
        final Color color = Color.ORANGE;

        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    public void onUpdate() {}
}
