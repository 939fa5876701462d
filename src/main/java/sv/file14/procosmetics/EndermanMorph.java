/*
 * Enderman morph with the item-hold animation. A left click in the air walks forward one block at
 * a time along the flat view direction, for up to 8 blocks, and teleports the player to the last
 * free spot. It stops early at the first step whose feet or head block is not air.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Enderman morph with the held-item animation; a left click in the air teleports the player up to 8
 * blocks along the view, as far as the way is free.
 */
public class EndermanMorph extends AbstractMorph {

    public EndermanMorph(Core core, User user) {
        super(core, user, AbstractMorphType.ENDERMAN);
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
        return true;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Only LEFT_CLICK_AIR counts; clicking a block does not teleport.
        if (event.getPlayer() != player || event.getAction() != Action.LEFT_CLICK_AIR || !canPerformAbility()) {
            return;
        }
        Location from = player.getLocation();
        Location target = from.clone();
        Location step = from.clone();
        for (int i = 0; i < 8; i++) {
            // Zeroing Y before normalizing makes each step one block on the level. For example, a
            // view of (0.6, -0.8, 0) becomes (1, 0, 0).
            step.add(from.getDirection().setY(0.0D).normalize());
            if (step.getBlock().getType() != Material.AIR || step.clone().add(0.0D, 1.0D, 0.0D).getBlock().getType() != Material.AIR) {
                break;
            }
            // Target only takes free steps. With a wall 3 blocks ahead, steps 1 and 2 pass and
            // step 3 breaks, so the player moves 2 blocks.
            target = step.clone();
        }
        // A blocked first step leaves target equal to from, so nothing happens and no cooldown is
        // taken.
        if (target.equals(from)) {
            return;
        }
        addCooldown(3);
        // Adding to from in place is harmless here, because target and the check no longer use it.
        Particles.display(ParticleType.PORTAL, from.add(0.0D, 1.0D, 0.0D), 0.3D, 0.8D, 0.3D, 0.5D, 40);
        player.teleport(target);
        Particles.display(ParticleType.PORTAL, target.clone().add(0.0D, 1.0D, 0.0D), 0.3D, 0.8D, 0.3D, 0.5D, 40);
        Sounds.ENDERMAN_TELEPORT.play(target, 0.8f, 1.0f);
    }
}
