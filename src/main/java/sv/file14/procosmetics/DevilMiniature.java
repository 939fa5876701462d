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

public class DevilMiniature extends AbstractMiniature {

    public DevilMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.DEVIL);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.RED;
        this.entity.setHand(new ItemStack(Material.BLAZE_POWDER));
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    /**
     * Lava and the flame ring share the tick counter. On ticks divisible by 15, such as 0, 15 or
     * 30, both fire in the same call.
     */
    @Override
    public void onUpdate() {
        String[] keys = ConfigKeys.get();

        // lava particles every 5 ticks
        if (this.ticks % 5 == 0) {
            // One lava particle at the last location, spread 0.1 on x and z.
            Particles.display(ParticleType.LAVA, this.entity.getLastLocation(), 0.1D, 0.0D, 0.1D, 0.0D, 1);
        }

        // every 15 ticks
        if (this.ticks % 15 == 0) {
            // get the distance between circle points
            double gap = (Math.PI * 2) / 8;

            // get the entity location
            Location entityLocation = this.entity.getLastLocation();

            // loop through every entry of the distance between the circle points
            // up to 8 circle points
            for (int i = 0; i < 8; i++) {
                // get the x and z coordinates on the circle's edge
                // multiply by 0.3 to make it smaller
                // offsets the location with the x and z coordinates
                Location loopLocation = entityLocation.clone().add(new Vector(Math.cos(i * gap) * 0.3D, 1.5D, Math.sin(i * gap) * 0.3D));

                // flame particles
                Particles.display(ParticleType.FLAME, loopLocation, 0.0D, 1);

                // stop after the first point when no keys are returned
                if (keys == null) {
                    // With null keys only the point at angle 0 is drawn, 0.3 along x and 1.5 up.
                    // Otherwise 8 flames 45° apart form a ring 1.5 above the last location.
                    break;
                }
            }
        }
    }
}
