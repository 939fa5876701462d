/*
 * Lets the sheep morph change its wool color by pressing sneak. The disguise entity, cast to
 * Sheep, gets a random dye color, a metadata packet is sent, and a cloud and a sound play at the
 * player. The morph, update and unmorph hooks are empty, and both animations stay on.
 */
package sv.file14.procosmetics;

import org.bukkit.DyeColor;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleSneakEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SheepMorph extends AbstractMorph {

    public SheepMorph(Core core, User user) {
        super(core, user, AbstractMorphType.SHEEP);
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
    public void onToggleSneak(PlayerToggleSneakEvent event) {
        // During this event player.isSneaking still reports the state before the toggle, so the
        // check passes when sneak is pressed and not when it is released.
        if (event.getPlayer() == player && !player.isSneaking() && canPerformAbility()) {
            addCooldown(4);

            ((Sheep) disguise.getEntity()).setColor(DyeColor.values()[RandomUtil.randomInt(0, 15)]);
            // Sent after the color is set, so the packet carries the new color.
            disguise.sendMetadataPacket();

            Particles.display(ParticleType.CLOUD, player.getLocation().add(0, 1, 0), 0.3, 5);
            Sounds.SHEEP_SOUND.play(player.getLocation(), .5f, 1);
        }
    }
}
