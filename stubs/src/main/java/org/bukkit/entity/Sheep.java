// Stand-in for the Bukkit API (org.bukkit.entity.Sheep).
package org.bukkit.entity;

public interface Sheep extends Animals {
    org.bukkit.DyeColor getColor();
    void setColor(org.bukkit.DyeColor color);
}
