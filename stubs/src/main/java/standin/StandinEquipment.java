// Stand-in for the server's entity equipment (CraftEntityEquipment) of a non-player living entity.
package standin;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class StandinEquipment implements EntityEquipment {
    private ItemStack hand, helmet, chestplate, leggings, boots;

    public ItemStack getItemInHand() { return hand; }
    public void setItemInHand(ItemStack stack) { hand = stack; }
    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
    public void setChestplate(ItemStack chestplate) { this.chestplate = chestplate; }
    public void setLeggings(ItemStack leggings) { this.leggings = leggings; }
    public void setBoots(ItemStack boots) { this.boots = boots; }

    public void clear() {
        hand = helmet = chestplate = leggings = boots = null;
    }
}
