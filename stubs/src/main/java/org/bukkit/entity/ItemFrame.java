// Stand-in for the Bukkit API (org.bukkit.entity.ItemFrame).
package org.bukkit.entity;

public interface ItemFrame extends Entity {
}
