/*
 * Gives a snowman-type miniature a snowball in hand and white leather armour. Whenever ticks is a
 * multiple of 15, it draws a ring of snow particles 1.5 blocks above the entity's last location.
 * ConfigKeys.getKeys is called on every update, even when the tick test fails.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SnowmanMiniature
        extends AbstractMiniature {

    public SnowmanMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.SNOWMAN);
    }

    public void setEntityEquipment() {

        final Color color = Color.WHITE;

        entity.setHand(ItemStacks.SNOWBALL.getItem());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    public void onUpdate() {
        String[] keys = ConfigKeys.getKeys();
        if (ticks % 15 == 0) {
            final double distance = 0.3;
            double angle = 0;
            // Eight points spaced 2π/8 ≈ 0.785 rad (45°) apart close the circle. With radius 0.3,
            // point 0 sits at offset (0.3, 1.5, 0) and point 1 at about (0.212, 1.5, 0.212).
            final double step = (Math.PI * 2.0) / 8;
            Location lastLocation = entity.getLastLocation();
            for (int i = 0; i < 8; i++) {
                // clone gives each point a fresh copy, since Location.add changes the object it is
                // called on and offsets would otherwise pile up.
                Location loc = lastLocation.clone().add(new Vector(Math.cos(angle) * distance, 1.5, Math.sin(angle) * distance));
                Particles.display(ParticleType.SNOW_SHOVEL, loc, 0, 1);
                angle += step;
                // only the first point is shown when no keys are present
                if (keys == null) {
                    break;
                }
            }
        }
    }
}
