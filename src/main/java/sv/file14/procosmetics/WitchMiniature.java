/*
 * Gives a witch-type miniature a potion in hand and purple leather armour. Whenever ticks is a
 * multiple of 5, it draws witch-spell particles in a circle of radius 0.3 at 1.4 blocks above the
 * entity's last location. ConfigKeys.getKeys runs on every update, even when the tick test fails.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class WitchMiniature
        extends AbstractMiniature {

    public WitchMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.WITCH);
    }

    public void setEntityEquipment() {

        final Color color = Color.PURPLE;

        entity.setHand(new ItemStack(Material.POTION));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    public void onUpdate() {
        String[] keys = ConfigKeys.getKeys();
        if (ticks % 5 == 0) {
            final double distance = 0.3;
            double angle = 0;
            // The step is 2π/8 = π/4, so point i sits at angle i·45°. Point 2 lands at (cos
            // 90°·0.3, 1.4, sin 90°·0.3) ≈ (0, 1.4, 0.3).
            final double step = (Math.PI * 2.0) / 8;
            // The location is read once before the loop so all eight points share one centre.
            // clone gives each point its own copy, since Location.add changes the object it is
            // called on.
            Location lastLocation = entity.getLastLocation();
            for (int i = 0; i < 8; i++) {
                Location loc = lastLocation.clone().add(new Vector(Math.cos(angle) * distance, 1.4, Math.sin(angle) * distance));
                Particles.display(ParticleType.SPELL_WITCH, loc, 0, 0.0, 0, 0, 1);
                angle += step;
                // only the first point is shown when no keys are present
                if (keys == null) {
                    break;
                }
            }
        }
    }
}
