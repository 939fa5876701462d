// Stand-in for the Bukkit API (org.bukkit.entity.Tameable).
package org.bukkit.entity;

public interface Tameable extends Entity {
    void setTamed(boolean tame);
    void setOwner(org.bukkit.entity.AnimalTamer tamer);
}
