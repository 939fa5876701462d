/*
 * Equips a sheep-type miniature with white leather armour and the held item from
 * ItemStacks.SHEEP_ITEM; its update hook is empty, so it spawns no particles.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class SheepMiniature extends AbstractMiniature {

    public SheepMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.SHEEP);
    }

    @Override
    public void setEntityEquipment() {
        // White is shared by the chestplate, the leggings and the boots.
        Color color = Color.WHITE;
        entity.setHand(ItemStacks.SHEEP_ITEM.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {

    }

}
