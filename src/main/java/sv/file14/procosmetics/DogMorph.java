/*
 * A dog morph whose lifecycle hooks do nothing and which reports no attack or item-hold animation.
 * Its only behaviour is a left-click bark, gated by the inherited ability check and cooldown.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class DogMorph extends AbstractMorph {

    public DogMorph(Core core, User user) {
        super(core, user, AbstractMorphType.DOG);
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
    public void onLeftClickAbility(final PlayerInteractEvent event) {
        if (event.getPlayer() != this.player) {
            return;
        }
        // The ability check runs before the click-type filter. A right click while the ability is
        // ready returns without starting a cooldown, while a left click into air or on a block
        // calls addCooldown(2) and plays the bark at volume 0.8 and pitch 1.0.
        if (this.canPerformAbility()) {
            if (event.getAction() != Action.LEFT_CLICK_AIR && event.getAction() != Action.LEFT_CLICK_BLOCK) {
                return;
            }
            this.addCooldown(2);
            Sounds.DOG_BARK.play(this.player.getLocation(), 0.8f, 1.0f);
        }
    }
}
