/*
 * Equips a toad-type miniature with a red mushroom in hand, a white leather chestplate and
 * leggings, and boots in a separate colour. The update hook is empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class ToadMiniature
        extends AbstractMiniature {

    public ToadMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.TOAD);
    }

    public void setEntityEquipment() {

        final Color color = Color.WHITE;

        entity.setHand(new ItemStack(Material.RED_MUSHROOM));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        // The boots skip the shared colour and use fromRGB, whose arguments run red, green, blue:
        // 0xff, 0xdc, 0xb4.
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(Color.fromRGB(0xff, 0xdc, 0xb4)).build());
    }

    public void onUpdate() {}
}
