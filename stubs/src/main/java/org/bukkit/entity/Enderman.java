// Stand-in for the Bukkit API (org.bukkit.entity.Enderman).
package org.bukkit.entity;

public interface Enderman extends Monster {
}
