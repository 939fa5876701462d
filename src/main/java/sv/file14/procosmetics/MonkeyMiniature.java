/*
 * Gives a monkey-type miniature leather armour in one custom colour and the held item from
 * ItemStacks.MONKEY_ITEM; its update hook is empty, so there is no particle effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class MonkeyMiniature extends AbstractMiniature {

    public MonkeyMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.MONKEY);
    }

    @Override
    public void setEntityEquipment() {
        // fromBGR takes blue, green and red in that order, so this is RGB (153, 76, 0), used for
        // all three pieces.
        Color color = Color.fromBGR(0, 76, 153);
        entity.setHand(ItemStacks.MONKEY_ITEM.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {

    }

}
