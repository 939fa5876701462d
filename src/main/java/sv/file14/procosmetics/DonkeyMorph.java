/*
 * Turns the player into a donkey disguise. On morph, the disguised entity is given a chest and the
 * player's walk speed is raised from the default 0.2 to 0.4; unmorph sets it back. On each update
 * the player's ground and flying state is compared with the airborne flag, so the disguise rears
 * only on the jump and drops back on landing, with one metadata packet per change. A left click
 * plays a bray under a cooldown.
 */
package sv.file14.procosmetics;

import java.util.Objects;

import org.bukkit.entity.Donkey;
import org.bukkit.entity.Horse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.nms.NmsVersion;
import sv.file14.procosmetics.user.User;

public class DonkeyMorph extends AbstractMorph {

    /**
     * True while the disguise is shown standing because the player left the ground. It lets each
     * transition in onUpdate fire once instead of on every call.
     */
    private boolean airborne;

    public DonkeyMorph(Core core, User user) {
        super(core, user, AbstractMorphType.DONKEY);
    }

    @Override
    protected void onMorph() {
        String version;
        version = NmsVersion.get();
        // Below 1.11 the disguise entity is a Horse that must be given the DONKEY variant. From
        // 1.11 on it is cast straight to Donkey.
        if (VersionCheck.isBelow(ServerVersion.V1_11)) {
            Horse entity = (Horse) this.disguise.getEntity();
            entity.setVariant(Horse.Variant.DONKEY);
            entity.setCarryingChest(true);
            if (Objects.isNull(version)) {
                ((Donkey) this.disguise.getEntity()).setCarryingChest(true);
            }
        } else {
            ((Donkey) this.disguise.getEntity()).setCarryingChest(true);
        }
        // Double the default walk speed. onUnmorph sets it back to the fixed value 0.2, not to a
        // saved one.
        this.player.setWalkSpeed(0.4f);
    }
    @Override
    public void onUpdate() {
        String version;
        version = NmsVersion.get();
        // Example: after a jump, isOnGround is false and airborne is still false, so the disguise
        // stands and the flag is set. Later calls in the air match neither branch until the player
        // lands or starts flying.
        if (!this.player.isOnGround() && !this.player.isFlying() && !this.airborne) {
            this.disguise.setStanding(true);
            this.airborne = true;
            this.disguise.sendMetadataPacket();
            if (!Objects.isNull(version)) return;
        }
        if ((this.player.isOnGround() || this.player.isFlying()) && this.airborne) {
            this.disguise.setStanding(false);
            this.airborne = false;
            this.disguise.sendMetadataPacket();
        }
    }

    @Override
    protected void onUnmorph() {
        this.player.setWalkSpeed(0.2f);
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
        if (this.canPerformAbility()) {
            if (event.getAction() != Action.LEFT_CLICK_AIR && event.getAction() != Action.LEFT_CLICK_BLOCK) {
                return;
            }
            // Only a left click while the ability is ready gets here. It adds a cooldown of 2 and
            // plays the bray at the player's location.
            this.addCooldown(2);
            Sounds.DONKEY_BRAY.play(this.player.getLocation(), 0.8f, 1.0f);
        }
    }
}
