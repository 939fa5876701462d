// Stand-in for the Bukkit API (org.bukkit.entity.SkeletonHorse).
package org.bukkit.entity;

public interface SkeletonHorse extends AbstractHorse {
}
