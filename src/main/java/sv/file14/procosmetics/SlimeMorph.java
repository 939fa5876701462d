/*
 * Runs the slime morph. The disguise is sized to 3 on morph, sneaking on the ground makes the
 * player hop forward, and a left click in the air throws a slime block as a falling block. The
 * fallingBlock field holds the one thrown block, and onUpdate checks on each update whether it has
 * reached another player. Landing, the delayed task, a hit and unmorphing all go through
 * removeFallingBlock, which clears the field so a new throw is allowed.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SlimeMorph extends AbstractMorph {

    /**
     * The thrown block, or null when none is active. removeFallingBlock needs it to be non-null,
     * and each caller ensures that first.
     */
    private FallingBlock fallingBlock;

    public SlimeMorph(Core core, User user) {
        super(core, user, AbstractMorphType.SLIME);
    }

    @Override
    protected void onMorph() {
        disguise.setSlimeSize(3);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();

        // handle movement jumping
        if (player.isSneaking() && player.isOnGround()) {
            // Pitch is zeroed so the direction is horizontal. Facing along +x, the velocity
            // becomes (0.8, 0.6, 0), a forward hop whatever the player's view angle.
            location.setPitch(0);
            player.setVelocity(location.getDirection().multiply(0.8).add(new Vector(0.0, 0.6, 0.0)));
            Sounds.SLIME_JUMP_SOUND.play(location, 0.8f, 1);
            Particles.display(ParticleType.SLIME, location, 1.5, 0.5, 1.5, 0, 30);
        }

        // handle thrown slime block hitting players
        if (fallingBlock != null && fallingBlock.isValid()) {
            Location slimeLocation = fallingBlock.getLocation();
            Player nearestPlayer = RandomUtil.getNearestPlayer(slimeLocation, 1.5);

            // The thrower is excluded. The target is pushed away from the thrower's location, not
            // the block's, and protect is called with 3 for fall damage.
            if (nearestPlayer != null && nearestPlayer != player) {
                RandomUtil.knockback(nearestPlayer, location, 0.4, 0.3);
                core.getFallDamageManager().protect(nearestPlayer, 3);
                Sounds.SLIME_HIT_SOUND.play(slimeLocation, 1, 1);
                removeFallingBlock();
            }
        }
    }

    @Override
    protected void onUnmorph() {
        if (fallingBlock != null) {
            removeFallingBlock();
        }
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
    public void onInteract(PlayerInteractEvent event) {
        if (event.getPlayer() == player && event.getAction() == Action.LEFT_CLICK_AIR && fallingBlock == null && canPerformAbility()) {
            addCooldown(6);
            fallingBlock = player.getWorld().spawnFallingBlock(player.getLocation(), Material.SLIME_BLOCK, (byte) 0);
            fallingBlock.setDropItem(false);
            fallingBlock.setHurtEntities(false);

            Vector vector = player.getLocation().add(0, 0.3, 0).getDirection().multiply(1.3);
            fallingBlock.setVelocity(vector.add(new Vector(0, 0.5, 0)));

            // Removes the block if it is still present after 20 * 3 + 15 = 75 ticks, about 3.75
            // seconds, in case it neither lands nor hits anyone.
            core.getServer().getScheduler().runTaskLater(core, () -> {
                if (fallingBlock != null) {
                    removeFallingBlock();
                }
            }, 20 * 3 + 15);
        }
    }

    @EventHandler
    public void onEntityChangeBlock(EntityChangeBlockEvent event) {
        if (event.getEntity() == fallingBlock) {
            removeFallingBlock();
            // Cancelling stops the landing slime block from being placed in the world.
            event.setCancelled(true);
        }
    }

    private void removeFallingBlock() {
        Particles.displayBlockBreak(fallingBlock.getLocation(), fallingBlock);
        fallingBlock.remove();
        fallingBlock = null;
    }
}
