// Stand-in for the Bukkit API (org.bukkit.entity.AbstractHorse).
package org.bukkit.entity;

public interface AbstractHorse extends Animals, Vehicle, Tameable {
    void setDomestication(int level);
    void setJumpStrength(double strength);
    org.bukkit.inventory.HorseInventory getInventory();
}
