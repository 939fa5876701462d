// Stand-in for the Bukkit API (org.bukkit.inventory.HorseInventory).
package org.bukkit.inventory;

public interface HorseInventory extends Inventory {
    void setSaddle(ItemStack stack);
}
