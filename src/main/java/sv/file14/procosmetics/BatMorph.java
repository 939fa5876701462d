package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Bat morph: when flight is on for it, the player flies and lifts off again on touching the ground.
 */
public class BatMorph extends AbstractMorph {

    public BatMorph(Core core, User user) {
        super(core, user, AbstractMorphType.BAT);
    }

    @Override
    protected void onMorph() {
        startFlight();
    }

    @Override
    public void onUpdate() {
        if (flightEnabled && player.isOnGround()) {
            player.setVelocity(new Vector(0.0D, 1.0D, 0.0D));
            player.setFlying(true);
        }
    }

    @Override
    protected void onUnmorph() {
        stopFlight();
    }

    @Override
    protected boolean hasAttackAnimation() {
        return false;
    }

    @Override
    protected boolean hasItemHoldAnimation() {
        return false;
    }
}
