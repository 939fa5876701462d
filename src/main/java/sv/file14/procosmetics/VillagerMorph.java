/*
 * Villager morph whose only behaviour is a left-click ability: the lifecycle hooks are empty and
 * both animations are off. The interact handler sees events from all players, keeps only this
 * morph's player when canPerformAbility() allows it, and for a left click in air or on a block
 * sets a cooldown of 2 and plays the villager sound at the player.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Villager morph: a left click plays the villager's sound.
 */
public class VillagerMorph extends AbstractMorph {

    public VillagerMorph(Core core, User user) {
        super(core, user, AbstractMorphType.VILLAGER);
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
    public void onLeftClickAbility(PlayerInteractEvent event) {
        // The reference check drops other players' events, because the handler is not limited to
        // this morph's player.
        if (event.getPlayer() != player || !canPerformAbility()) {
            return;
        }
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            // The cooldown is set before the sound, so clicks that follow are refused by
            // canPerformAbility() with it already in place.
            addCooldown(2);
            Sounds.VILLAGER_SOUND.play(player.getLocation(), 0.8f, 1.0f);
        }
    }
}
