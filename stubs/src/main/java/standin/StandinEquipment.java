// Stand-in for the server's entity equipment (CraftEntityEquipment) of a non-player living entity.
package standin;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class StandinEquipment implements EntityEquipment {
    private ItemStack hand, chestplate, leggings, boots;

    public void setItemInHand(ItemStack stack) { hand = stack; }
    public void setChestplate(ItemStack chestplate) { this.chestplate = chestplate; }
    public void setLeggings(ItemStack leggings) { this.leggings = leggings; }
    public void setBoots(ItemStack boots) { this.boots = boots; }
}
