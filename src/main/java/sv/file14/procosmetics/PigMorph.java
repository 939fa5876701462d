/*
 * Turns the pig morph into a bumper: other players near the owner are pushed away and the owner
 * recoils. A left click plays a pig sound behind the same canPerformAbility and addCooldown gate
 * used by the other morphs. onUpdate holds all the collision logic, and the morph and unmorph
 * hooks do nothing.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.nms.NmsVersion;
import sv.file14.procosmetics.user.User;

public class PigMorph extends AbstractMorph {

    public PigMorph(Core core, User user) {
        super(core, user, AbstractMorphType.PIG);
    }

    @Override
    protected void onMorph() {

    }

    @Override
    public void onUpdate() {
        String version = NmsVersion.getVersion();

        // Runs the bump check only when the player's ticks lived is a multiple of 5. For example,
        // it runs at ticks 10 and 15 but not 11 to 14, which spaces out repeated pushes against a
        // player who stays close.
        if (this.player.getTicksLived() % 5 == 0) {
            Location location = this.player.getLocation();

            for (Player nearby : RandomUtil.getNearbyPlayers(location, 2.5)) {
                // The owner is skipped so that only other players cause a bump.
                if (nearby.equals(this.player))
                {
                    continue;
                }

                // The two players are knocked in opposite directions, each away from the other's
                // location, with the same strengths of 0.5 and 0.4.
                RandomUtil.knockback(nearby, location, 0.5, 0.4);
                RandomUtil.knockback(this.player, nearby.getLocation(), 0.5, 0.4);
                Sounds.PIG_SOUND.play(nearby.getLocation(), 0.8f, 1);
                if (version == null) {
                    return;
                }
            }
        }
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
    public void onInteract(PlayerInteractEvent event) {
        if (event.getPlayer() == player && canPerformAbility()) {
            // True for a left click, in the air or on a block.
            if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
                addCooldown(2);
                Sounds.PIG_SOUND.play(player.getLocation(), 0.8f, 1);
            }
        }
    }
}
