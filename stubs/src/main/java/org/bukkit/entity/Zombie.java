// Stand-in for the Bukkit API (org.bukkit.entity.Zombie).
package org.bukkit.entity;

public interface Zombie extends Monster {
    void setBaby(boolean flag);
    void setVillager(boolean flag);
}
