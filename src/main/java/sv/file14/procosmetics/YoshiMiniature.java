/*
 * Gives a yoshi-type miniature a slime ball in hand and lime leather armour. Whenever ticks is a
 * multiple of 15, it draws happy-villager particles in a ring of radius 0.3 at 0.8 blocks above
 * the entity's last location. The key lookup runs on every update regardless of the tick test.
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

public class YoshiMiniature
        extends AbstractMiniature {

    public YoshiMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.YOSHI);
    }

    public void setEntityEquipment() {

        final Color color = Color.LIME;

        entity.setHand(new ItemStack(Material.SLIME_BALL));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    public void onUpdate() {
        String[] keys = ConfigKeys.getKeys();
        if (ticks % 15 == 0) {
            final double distance = 0.3;
            double angle = 0;
            // Eight steps of π/4 cover the full turn; point 4, for example, lands at angle π,
            // offset (−0.3, 0.8, 0).
            final double step = (Math.PI * 2.0) / 8;
            for (int i = 0; i < 8; i++) {
                // getLastLocation is called anew for each point and cloned before add, since add
                // changes the Location it is called on.
                Location loc = entity.getLastLocation().clone().add(new Vector(Math.cos(angle) * distance, 0.8, Math.sin(angle) * distance));
                Particles.display(ParticleType.VILLAGER_HAPPY, loc, 0, 1);
                angle += step;
                // only the first point is shown when no keys are present
                if (keys == null) {
                    break;
                }
            }
        }
    }
}
