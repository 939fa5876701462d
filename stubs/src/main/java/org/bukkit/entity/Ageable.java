// Stand-in for the Bukkit API (org.bukkit.entity.Ageable).
package org.bukkit.entity;

public interface Ageable extends Creature {
    void setBaby();
    void setAdult();
    boolean isAdult();
}
