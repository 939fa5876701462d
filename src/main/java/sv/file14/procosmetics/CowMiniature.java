/*
 * Equips this miniature with a milk bucket in hand and brown-dyed leather chestplate, leggings and
 * boots, with no update effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class CowMiniature extends AbstractMiniature {

    public CowMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.COW);
    }

    @Override
    public void setEntityEquipment() {
        // RGB 115, 75, 40 is a darker brown than the bear's 134, 90, 45, and all three armour
        // pieces take this one value.
        Color color = Color.fromRGB(115, 75, 40);
        this.entity.setHand(new ItemStack(Material.MILK_BUCKET));
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
    }
}
