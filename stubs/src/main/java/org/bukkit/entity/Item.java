// Stand-in for the Bukkit API (org.bukkit.entity.Item).
package org.bukkit.entity;

public interface Item extends Entity {
    org.bukkit.inventory.ItemStack getItemStack();
    void setItemStack(org.bukkit.inventory.ItemStack stack);
}
