// Stand-in for the server's living entity (CraftLivingEntity): health, potion effects, equipment, projectiles.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class StandinLivingEntity extends StandinEntity implements LivingEntity {
    private double health = 20, maxHealth = 20;
    private int noDamageTicks;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private EntityEquipment equipment;
    private boolean ai = true;

    public StandinLivingEntity(StandinServer server, EntityType type, UUID uuid, Location location) {
        super(server, type, uuid, location);
    }

    @Override
    public void tick() {
        super.tick();
        if (noDamageTicks > 0) {
            noDamageTicks--;
        }
        effects.replaceAll((t, e) -> new PotionEffect(t, e.getDuration() - 1, e.getAmplifier(), e.isAmbient(), e.hasParticles()));
        effects.values().removeIf(e -> e.getDuration() <= 0);
    }

    /**
     * Lowers health directly: it fires no EntityDamageEvent, ignores the source and gives no
     * protection during noDamageTicks, unlike CraftBukkit, which fires the damage events and
     * honours those ticks.
     */
    public void damage(double amount, Entity source) {
        if (!isDead()) {
            setHealth(Math.max(0, health - amount));
        }
    }

    public double getHealth() { return health; }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + health + ")");
        }
        this.health = health;
        if (health == 0) {
            onDeath();
        }
    }

    /** What happens at zero health: a plain entity is removed; a player overrides this. */
    protected void onDeath() {
        remove();
    }

    public double getMaxHealth() { return maxHealth; }

    public void setMaxHealth(double health) {
        this.maxHealth = health;
        this.health = Math.min(this.health, health);
    }

    /**
     * Every living entity gets the player's eye height here; CraftBukkit gives each entity kind
     * its own.
     */
    public double getEyeHeight() { return 1.62; }
    public void setNoDamageTicks(int ticks) { this.noDamageTicks = ticks; }
    public Location getEyeLocation() { return getLocation().add(0, getEyeHeight(), 0); }
    public boolean addPotionEffect(PotionEffect effect) { return addPotionEffect(effect, false); }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        PotionEffect old = effects.get(effect.getType());
        if (old != null && !force && old.getAmplifier() > effect.getAmplifier()) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public EntityEquipment getEquipment() {
        if (equipment == null) {
            equipment = new StandinEquipment();
        }
        return equipment;
    }

    /**
     * The flag is ignored in this stub; CraftBukkit stores it.
     */
    public void setRemoveWhenFarAway(boolean remove) {}
    public void setAI(boolean ai) { this.ai = ai; }

    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        return launchProjectile(projectile, getLocation().getDirection().multiply(1.5));
    }

    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        T entity = world.spawn(getEyeLocation(), projectile);
        entity.setShooter(this.self() instanceof LivingEntity l ? l : this);
        entity.setVelocity(velocity);
        return entity;
    }
}
