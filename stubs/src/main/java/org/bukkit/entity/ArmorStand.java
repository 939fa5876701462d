// Stand-in for the Bukkit API (org.bukkit.entity.ArmorStand).
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    org.bukkit.inventory.ItemStack getItemInHand();
    void setItemInHand(org.bukkit.inventory.ItemStack item);
    org.bukkit.inventory.ItemStack getHelmet();
    void setHelmet(org.bukkit.inventory.ItemStack item);
    void setChestplate(org.bukkit.inventory.ItemStack item);
    void setLeggings(org.bukkit.inventory.ItemStack item);
    void setBoots(org.bukkit.inventory.ItemStack item);
    void setHeadPose(org.bukkit.util.EulerAngle pose);
    void setBasePlate(boolean basePlate);
    void setVisible(boolean visible);
    void setArms(boolean arms);
    void setSmall(boolean small);
    void setMarker(boolean marker);
}
