// Stand-in for the server's entity equipment (CraftEntityEquipment) of a non-player living entity.
package standin;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class StandinEquipment implements EntityEquipment {
    private ItemStack hand, helmet, chestplate, leggings, boots;

    public ItemStack getItemInHand() { return hand; }
    public void setItemInHand(ItemStack stack) { hand = stack; }
    public ItemStack getItemInMainHand() { return hand; }
    public void setItemInMainHand(ItemStack stack) { hand = stack; }
    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
    public ItemStack getChestplate() { return chestplate; }
    public void setChestplate(ItemStack chestplate) { this.chestplate = chestplate; }
    public ItemStack getLeggings() { return leggings; }
    public void setLeggings(ItemStack leggings) { this.leggings = leggings; }
    public ItemStack getBoots() { return boots; }
    public void setBoots(ItemStack boots) { this.boots = boots; }
    public ItemStack[] getArmorContents() { return new ItemStack[]{boots, leggings, chestplate, helmet}; }

    public void setArmorContents(ItemStack[] items) {
        boots = items.length > 0 ? items[0] : null;
        leggings = items.length > 1 ? items[1] : null;
        chestplate = items.length > 2 ? items[2] : null;
        helmet = items.length > 3 ? items[3] : null;
    }

    public void clear() {
        hand = helmet = chestplate = leggings = boots = null;
    }
}
