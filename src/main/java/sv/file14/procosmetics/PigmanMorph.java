/*
 * Gives the pigman morph a sound ability on a left click, in the air or on a block. It is gated by
 * canPerformAbility and followed by addCooldown with 2. Unlike the mushroom cow, pig, Olaf and
 * slime morphs, it returns true from both animation hooks; its morph, update and unmorph hooks do
 * nothing.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class PigmanMorph extends AbstractMorph {

    public PigmanMorph(Core core, User user) {
        super(core, user, AbstractMorphType.PIGMAN);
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
        return true;
    }

    @Override
    protected boolean hasItemHoldAnimation() {
        return true;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Only the owner's clicks count, since the listener receives interact events from every
        // player.
        if (event.getPlayer() == player && canPerformAbility()) {
            // True for a left click, in the air or on a block.
            if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
                addCooldown(2);
                Sounds.PIGMAN_SOUND.play(player.getLocation(), .5f, 1);
            }
        }
    }
}
