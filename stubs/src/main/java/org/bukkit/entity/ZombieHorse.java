// Stand-in for the Bukkit API (org.bukkit.entity.ZombieHorse).
package org.bukkit.entity;

public interface ZombieHorse extends AbstractHorse {
}
