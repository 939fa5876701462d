// Stand-in for the Bukkit API (org.bukkit.entity.AnimalTamer).
package org.bukkit.entity;

public interface AnimalTamer {
    String getName();
    java.util.UUID getUniqueId();
}
