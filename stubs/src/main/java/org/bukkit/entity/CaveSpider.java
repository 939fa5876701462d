// Stand-in for the Bukkit API (org.bukkit.entity.CaveSpider).
package org.bukkit.entity;

public interface CaveSpider extends Spider {
}
