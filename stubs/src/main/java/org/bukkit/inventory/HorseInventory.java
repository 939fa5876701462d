// Stand-in for the Bukkit API (org.bukkit.inventory.HorseInventory).
package org.bukkit.inventory;

public interface HorseInventory extends Inventory {
    ItemStack getSaddle();
    void setSaddle(ItemStack stack);
    ItemStack getArmor();
    void setArmor(ItemStack stack);
}
