// Stand-in for the server's projectiles (CraftArrow, CraftSnowball, ...): flies with its velocity, fires ProjectileHitEvent on landing.
package standin;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.projectiles.ProjectileSource;

public class StandinProjectile extends StandinEntity {
    private ProjectileSource shooter;

    public StandinProjectile(StandinServer server, EntityType type, UUID uuid, Location location) {
        super(server, type, uuid, location);
    }

    public void setShooter(ProjectileSource source) { this.shooter = source; }

    /** Flies on; passing by a living entity other than its shooter hits it (damage event, then hit event). */
    @Override
    public void tick() {
        Location from = getLocation();
        super.tick();
        if (isDead() || isOnGround()) {
            return;
        }
        // The path of this tick is checked in steps, so the first entity on the way is hit where the projectile met it.
        Location to = getLocation();
        for (int step = 1; step <= 4; step++) {
            Location at = from.clone().add(to.clone().subtract(from).toVector().multiply(step / 4.0));
            for (org.bukkit.entity.Entity e : world.getNearbyEntities(at, 0.6, 1.5, 0.6)) {
                if (e == self || e == shooter || !(e instanceof org.bukkit.entity.LivingEntity) || !e.isValid()) {
                    continue;
                }
                place(at);
                hit(e);
                return;
            }
        }
    }

    private void hit(org.bukkit.entity.Entity e) {
        org.bukkit.event.entity.EntityDamageByEntityEvent event = new org.bukkit.event.entity.EntityDamageByEntityEvent(e,
                org.bukkit.event.entity.EntityDamageEvent.DamageCause.PROJECTILE, type == EntityType.ARROW ? 2 : 0, self);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled() && event.getFinalDamage() > 0) {
            ((org.bukkit.entity.Damageable) e).damage(event.getFinalDamage(), self);
        }
        server.getPluginManager().callEvent(new ProjectileHitEvent((Projectile) self));
        remove();
    }

    @Override
    protected void onLand(float fell) {
        setVelocity(new org.bukkit.util.Vector());
        server.getPluginManager().callEvent(new ProjectileHitEvent((Projectile) self));
        if (type != EntityType.ARROW) {
            remove();
        }
    }
}
