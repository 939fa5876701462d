/*
 * Chicken disguise. When its own player left-clicks air or a block and the ability is allowed, a
 * cooldown of 2 starts, a cluck plays, and an egg item pops up from the feet and is removed soon
 * after. The three morph hooks are empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Chicken morph: a left click clucks and lays an egg that pops and vanishes.
 */
public class ChickenMorph extends AbstractMorph {

    public ChickenMorph(Core core, User user) {
        super(core, user, AbstractMorphType.CHICKEN);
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
        if (event.getPlayer() != player || !canPerformAbility()) {
            return;
        }
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            addCooldown(2);
            Sounds.CHICKEN_SOUND.play(player.getLocation(), 0.8f, 1.0f);
            // The egg is an item entity from the NMS factory, placed 0.3 above the feet with an
            // upward velocity of 0.2, and scheduleDespawn(2.0) takes it away again.
            core.getNmsEntityFactory().createItemEntity(player.getLocation().add(0.0D, 0.3D, 0.0D), new ItemStack(Material.EGG), 0.0D, 0.2D, 0.0D).scheduleDespawn(2.0D);
        }
    }
}
