// Stand-in for the Bukkit API (org.bukkit.entity.Wolf).
package org.bukkit.entity;

public interface Wolf extends Animals, Tameable {
    boolean isAngry();
    void setAngry(boolean angry);
    boolean isSitting();
    void setSitting(boolean sitting);
    org.bukkit.DyeColor getCollarColor();
    void setCollarColor(org.bukkit.DyeColor color);
}
