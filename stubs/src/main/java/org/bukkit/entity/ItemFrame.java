// Stand-in for the Bukkit API (org.bukkit.entity.ItemFrame).
package org.bukkit.entity;

public interface ItemFrame extends Entity {
    org.bukkit.inventory.ItemStack getItem();
    void setItem(org.bukkit.inventory.ItemStack item);
}
