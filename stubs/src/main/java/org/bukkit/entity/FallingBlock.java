// Stand-in for the Bukkit API (org.bukkit.entity.FallingBlock).
package org.bukkit.entity;

public interface FallingBlock extends Entity {
    org.bukkit.Material getMaterial();
    void setDropItem(boolean drop);
    void setHurtEntities(boolean hurtEntities);
}
