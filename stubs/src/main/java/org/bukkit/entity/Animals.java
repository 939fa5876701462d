// Stand-in for the Bukkit API (org.bukkit.entity.Animals).
package org.bukkit.entity;

public interface Animals extends Ageable {
}
