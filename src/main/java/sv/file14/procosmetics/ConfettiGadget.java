/*
 * Plays a burst sound to the player alone and sprays firework sparks and confetti item particles
 * from the eyes toward where they look. Each of the 3 sparks and 50 crack particles gets its own
 * random offset of up to 0.5 on every axis added to the look direction, so the spray spreads into
 * a cone. The gadget keeps no state, so update and unequip have nothing to do, and equip and
 * update are marked to run asynchronously.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.gadget.AbstractGadget;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ConfettiGadget extends AbstractGadget {

    public ConfettiGadget(Core core, User user) {
        super(core, user, AbstractGadgetType.CONFETTI);
        // Equip and update are flagged to run off the main thread; update is empty.
        this.setAsynchronousEquip(true);
        this.setAsynchronousUpdate(true);
    }

    @Override
    protected void onInteract() {
        // playFor plays only to the owner, unlike the gadgets that use playAt.
        Sounds.CONFETTI_BURST.playFor(this.player, 0.8f, 2.0f);
        final String label = Labels.getLabel();
        // The look direction is read once and cloned per particle, so each offset stays
        // independent.
        final Vector direction = this.player.getLocation().getDirection();
        int sparkCount = 0;
        while (true) {
            final int currentSpark = sparkCount;
            final int totalSparks = 3;
            if (currentSpark >= totalSparks) {
                break;
            }
            // For direction (1, 0, 0) and offset (0.2, -0.4, 0.1) a spark travels along (1.2,
            // -0.4, 0.1) at speed 0.3.
            Particles.display(ParticleType.FIREWORKS_SPARK, this.player.getEyeLocation(), direction.clone().add(new Vector(RandomUtil.randomDouble(-0.5, 0.5), RandomUtil.randomDouble(-0.5, 0.5), RandomUtil.randomDouble(-0.5, 0.5))), 0.3);
            ++sparkCount;
            if (label == null) {
                break;
            }
            if (label != null) {
                continue;
            }
        }
        int crackCount = 0;
        while (true) {
            final int currentCrack = crackCount;
            final int totalCracks = 50;
            if (currentCrack >= totalCracks) {
                break;
            }
            // Confetti pieces use the same jitter with 0.8 speed.
            Particles.displayItemCrack(this.player.getEyeLocation(), direction.clone().add(new Vector(RandomUtil.randomDouble(-0.5, 0.5), RandomUtil.randomDouble(-0.5, 0.5), RandomUtil.randomDouble(-0.5, 0.5))), ItemStacks.getConfettiItem(), 0.8);
            ++crackCount;
            if (label == null) {
                break;
            }
        }
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onGadgetUnequip() {
    }

    @Override
    protected boolean canEquipGadget() {
        return true;
    }

    @Override
    public boolean shouldUnequipOnTeleport() {
        // The gadget stays equipped across teleports.
        return false;
    }
}
