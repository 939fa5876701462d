// Stand-in for the Bukkit API (org.bukkit.entity.Cow).
package org.bukkit.entity;

public interface Cow extends Animals {
}
