/*
 * Horse mount that is made white with no markings and given lasting Speed when equipped. On each
 * update it follows the player while the player moves without riding it, and it leaves dust of a
 * random colour on every other tick.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Horse;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * White horse mount with lasting speed that leaves rainbow dust.
 */
public class UnicornMount extends AbstractMount {

    public UnicornMount(Core core, User user) {
        super(core, user, AbstractMountType.UNICORN);
    }

    @Override
    public void onMountEquip() {
        // The mount's entity must be a Horse, or this cast fails.
        Horse entity = (Horse) this.entity;
        entity.setColor(Horse.Color.WHITE);
        entity.setStyle(Horse.Style.NONE);
        // Integer.MAX_VALUE ticks makes it last, amplifier 1 is Speed II, and the two false flags
        // make it non-ambient and hide its particles.
        entity.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1, false, false));
    }

    @Override
    public void onUpdate() {
        // The mount only follows while the player walks and is not riding it.
        if (user.isMoving() && player.getVehicle() != entity) {
            mount.follow(player);
        }
        // This runs on even ticks of the horse's life, so it fires every other tick.
        if (entity.getTicksLived() % 2 == 0) {
            // Each of red, green and blue is drawn separately from RandomUtil.randomInt(0, 256).
            Particles.displayColor(ParticleType.REDSTONE, entity.getLocation().add(0.0D, 0.5D, 0.0D),
                    RandomUtil.randomInt(0, 256), RandomUtil.randomInt(0, 256), RandomUtil.randomInt(0, 256), 0.0D, 1);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
