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

public class BunnyMiniature extends AbstractMiniature {

    public BunnyMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.BUNNY);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.GRAY;
        this.entity.setHand(IdCache.HAND_ITEM.get());
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(color).build());
    }

    /**
     * Every 15 ticks draws a ring of 8 points of radius 0.3 at the entity's height. gap = 2π/8 ≈
     * 0.785 rad (45°), so point i = 2 lands at about (0, 0, 0.3).
     */
    @Override
    public void onUpdate() {
        // Fetched on every call, even on ticks that draw nothing.
        String[] keys = ConfigKeys.get();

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
                Location loopLocation = entityLocation.clone().add(new Vector(Math.cos(i * gap) * 0.3D, 0.0D, Math.sin(i * gap) * 0.3D));

                // get random RGB values
                int r = RandomUtil.randomInt(0, 255);
                // Each channel is drawn separately for every point, so the 8 points differ and
                // change colour each time the ring is drawn.
                int g = RandomUtil.randomInt(0, 255);
                int b = RandomUtil.randomInt(0, 255);

                // colored redstone particles
                Particles.displayColor(ParticleType.REDSTONE, loopLocation, r, g, b, 0.0D, 1);

                // stop after the first point when no keys are returned
                if (keys == null) {
                    // With null keys only i = 0 is drawn, the point 0.3 along x, instead of the
                    // full ring.
                    break;
                }
            }
        }
    }
}
