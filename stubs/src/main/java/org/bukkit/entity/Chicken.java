// Stand-in for the Bukkit API (org.bukkit.entity.Chicken).
package org.bukkit.entity;

public interface Chicken extends Animals {
}
