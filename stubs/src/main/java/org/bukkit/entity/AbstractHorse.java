// Stand-in for the Bukkit API (org.bukkit.entity.AbstractHorse).
package org.bukkit.entity;

public interface AbstractHorse extends Animals, Vehicle, Tameable {
    int getDomestication();
    void setDomestication(int level);
    int getMaxDomestication();
    void setMaxDomestication(int level);
    double getJumpStrength();
    void setJumpStrength(double strength);
    org.bukkit.inventory.HorseInventory getInventory();
}
