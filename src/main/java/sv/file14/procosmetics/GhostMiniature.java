/*
 * Makes a ghost-type miniature by giving it only a white leather chestplate and, on every update,
 * spawning one snowball particle just above its last location.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class GhostMiniature extends AbstractMiniature {

    public GhostMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.GHOST);
    }

    @Override
    public void setEntityEquipment() {
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(Color.WHITE).build());
    }

    @Override
    public void onUpdate() {
        // Location.add changes the object it is called on, so clone() leaves the returned last
        // location untouched; the particle appears 0.3 blocks higher.
        Particles.display(ParticleType.SNOWBALL, entity.getLastLocation().clone().add(0, 0.3, 0), 0, 0, 0, 0, 1);
    }

}
