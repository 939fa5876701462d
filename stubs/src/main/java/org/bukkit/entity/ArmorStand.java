// Stand-in for the Bukkit API (org.bukkit.entity.ArmorStand).
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    org.bukkit.inventory.ItemStack getItemInHand();
    void setItemInHand(org.bukkit.inventory.ItemStack item);
    org.bukkit.inventory.ItemStack getHelmet();
    void setHelmet(org.bukkit.inventory.ItemStack item);
    org.bukkit.inventory.ItemStack getChestplate();
    void setChestplate(org.bukkit.inventory.ItemStack item);
    org.bukkit.inventory.ItemStack getLeggings();
    void setLeggings(org.bukkit.inventory.ItemStack item);
    org.bukkit.inventory.ItemStack getBoots();
    void setBoots(org.bukkit.inventory.ItemStack item);
    org.bukkit.util.EulerAngle getHeadPose();
    void setHeadPose(org.bukkit.util.EulerAngle pose);
    org.bukkit.util.EulerAngle getBodyPose();
    void setBodyPose(org.bukkit.util.EulerAngle pose);
    org.bukkit.util.EulerAngle getLeftArmPose();
    void setLeftArmPose(org.bukkit.util.EulerAngle pose);
    org.bukkit.util.EulerAngle getRightArmPose();
    void setRightArmPose(org.bukkit.util.EulerAngle pose);
    org.bukkit.util.EulerAngle getLeftLegPose();
    void setLeftLegPose(org.bukkit.util.EulerAngle pose);
    org.bukkit.util.EulerAngle getRightLegPose();
    void setRightLegPose(org.bukkit.util.EulerAngle pose);
    boolean hasBasePlate();
    void setBasePlate(boolean basePlate);
    boolean isVisible();
    void setVisible(boolean visible);
    boolean hasArms();
    void setArms(boolean arms);
    boolean isSmall();
    void setSmall(boolean small);
    boolean isMarker();
    void setMarker(boolean marker);
}
