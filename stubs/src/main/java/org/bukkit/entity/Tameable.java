// Stand-in for the Bukkit API (org.bukkit.entity.Tameable).
package org.bukkit.entity;

public interface Tameable extends Entity {
    boolean isTamed();
    void setTamed(boolean tame);
    org.bukkit.entity.AnimalTamer getOwner();
    void setOwner(org.bukkit.entity.AnimalTamer tamer);
}
