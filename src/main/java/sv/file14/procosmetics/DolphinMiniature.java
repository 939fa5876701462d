/*
 * Gives this miniature the shared animal hand item and pale blue-grey leather armour, and draws
 * water splash particles at its last location once every five ticks.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class DolphinMiniature extends AbstractMiniature {

    public DolphinMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.DOLPHIN);
    }

    @Override
    public void setEntityEquipment() {
        // RGB 180, 200, 230 has blue highest, giving the pale blue-grey shared by all three armour
        // pieces.
        Color color = Color.fromRGB(180, 200, 230);

        this.entity.setHand(ItemStacks.ANIMAL_HAND_ITEM.toItemStack());
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    @Override
    public void onUpdate() {
        // water splash particles every 5 ticks
        if (this.ticks % 5 == 0) {
            // This runs only when ticks is a multiple of 5, so ticks 0, 5 and 10 show splashes and
            // the four ticks between each do not.
            Particles.display(ParticleType.WATER_SPLASH, this.entity.getLastLocation(), 0.1D, 1.0D, 0.1D, 0.0D, 3);
        }
    }
}
