/*
 * Gives a fox-type miniature an orange leather chestplate, leggings and boots with a bone in its
 * hand; its update hook is empty, so it spawns no particles.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class FoxMiniature extends AbstractMiniature {

    public FoxMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.FOX);
    }

    @Override
    protected void setEntityEquipment() {
        // One colour is applied to all three leather pieces.
        Color color = Color.ORANGE;
        entity.setHand(new ItemStack(Material.BONE));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {

    }

}
