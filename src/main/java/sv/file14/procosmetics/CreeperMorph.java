/*
 * Creeper morph whose ability is a blast on starting to sneak, with empty morph hooks and no
 * animations. The blast plays an explosion and throws the nearby players, while the owner stays
 * put.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleSneakEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Creeper morph: starting to sneak explodes, throwing the players within 5 blocks up; they are
 * spared the fall damage for 6 seconds.
 */
public class CreeperMorph extends AbstractMorph {

    public CreeperMorph(Core core, User user) {
        super(core, user, AbstractMorphType.CREEPER);
    }

    @Override
    protected void onMorph() {
    }

    @Override
    public void onUpdate() {
    }

    @Override
    protected void onUnmorph() {
    }

    @Override
    protected boolean hasAttackAnimation() {
        return false;
    }

    @Override
    protected boolean hasItemHoldAnimation() {
        return false;
    }

    @EventHandler
    public void onToggleSneak(PlayerToggleSneakEvent event) {
        // The event fires before the state changes: not sneaking yet means starting to sneak.
        if (event.getPlayer() != player || player.isSneaking() || !canPerformAbility()) {
            return;
        }
        // The cooldown is taken first, even when no one else is near the blast.
        addCooldown(10);
        Location location = player.getLocation();
        Particles.display(ParticleType.EXPLOSION_HUGE, location, 1.0D, 1.0D, 1.0D, 0.1D, 3);
        Sounds.EXPLOSION.play(location, 1.0f, 1.0f);
        // Every player within 5 blocks of the owner's position is thrown, except the owner, who is
        // skipped by the equals check.
        for (Player nearby : RandomUtil.getNearbyPlayers(location, 5.0D)) {
            if (nearby.equals(player)) {
                continue;
            }
            RandomUtil.knockback(nearby, location, 0.8D, 1.2D);
            // FallDamageListener cancels FALL damage for protected users, so landing from the
            // throw does not hurt them.
            core.getFallDamageManager().protect(nearby, 6);
        }
    }
}
