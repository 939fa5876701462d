/*
 * Equips this miniature with a feather in hand and white leather chestplate, leggings and boots;
 * its update hook does nothing.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class ChickenMiniature extends AbstractMiniature {

    public ChickenMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.CHICKEN);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.WHITE;
        // A new one-item stack is built on each call rather than taken from the shared ItemStacks
        // constant that the bear and dolphin use.
        this.entity.setHand(new ItemStack(Material.FEATHER));
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
    }
}
