// Stand-in for the Bukkit API (org.bukkit.entity.Projectile).
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {
    void setShooter(ProjectileSource source);
}
