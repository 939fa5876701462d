/*
 * Dresses a miniature with a nether star in hand and white leather chestplate, leggings and boots,
 * and draws cloud particles at the entity's last location on each update.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class AstronautMiniature extends AbstractMiniature {

    public AstronautMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.ASTRONAUT);
    }

    @Override
    public void setEntityEquipment() {
        // One colour dyes all three leather pieces, so changing it here recolours the whole
        // outfit.
        Color color = Color.WHITE;
        this.entity.setHand(new ItemStack(Material.NETHER_STAR));
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    /**
     * Unlike the dolphin, this has no ticks modulo check, so the cloud call runs on every update.
     */
    @Override
    public void onUpdate() {
        // print cloud particles
        Particles.display(ParticleType.CLOUD, this.entity.getLastLocation(), 0.1D, 0.0D, 0.1D, 0.0D, 3);
    }
}
