/*
 * Gives the mushroom cow morph one ability. When canPerformAbility allows it, a left click by the
 * morphed player, in the air or on a block, calls addCooldown with 2 and plays the cow sound at
 * their location. The morph, update and unmorph hooks do nothing, and both animations are off.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class MushroomCowMorph extends AbstractMorph {

    public MushroomCowMorph(Core core, User user) {
        super(core, user, AbstractMorphType.MUSHROOM_COW);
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
    public void onInteract(PlayerInteractEvent event) {
        // This listener receives interact events from every player, so the reference comparison
        // limits the ability to the player who owns this morph.
        if(event.getPlayer() == player && canPerformAbility()) {
            // True for a left click, in the air or on a block.
            if(event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
                addCooldown(2);
                Sounds.COW_SOUND.play(player.getLocation(), .5f, 1);
            }
        }
    }
}
