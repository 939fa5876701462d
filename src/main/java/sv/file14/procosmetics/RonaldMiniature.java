/*
 * Dresses a Ronald-type miniature in a yellow leather chestplate and leggings with red boots and a
 * map in its hand; its update hook is empty, so it spawns no particles.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class RonaldMiniature extends AbstractMiniature {

    public RonaldMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.RONALD);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.YELLOW;
        entity.setHand(new ItemStack(Material.MAP));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        // Only the boots use red; the other two pieces share the yellow colour.
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(Color.RED).build());
    }

    @Override
    public void onUpdate() {

    }

}
