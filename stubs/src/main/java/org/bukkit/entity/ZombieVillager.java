// Stand-in for the Bukkit API (org.bukkit.entity.ZombieVillager).
package org.bukkit.entity;

public interface ZombieVillager extends Zombie {
}
