// Stand-in for the Bukkit API (org.bukkit.entity.Skeleton).
package org.bukkit.entity;

public interface Skeleton extends Monster {
}
