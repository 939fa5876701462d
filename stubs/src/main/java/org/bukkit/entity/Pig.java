// Stand-in for the Bukkit API (org.bukkit.entity.Pig).
package org.bukkit.entity;

public interface Pig extends Animals {
}
