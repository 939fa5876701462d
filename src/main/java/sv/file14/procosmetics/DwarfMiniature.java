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

public class DwarfMiniature extends AbstractMiniature {

    public DwarfMiniature(Core core, User user) {
        super(core, user, AbstractMiniatureType.DWARF);
    }

    @Override
    public void setEntityEquipment() {
        Color color = Color.fromRGB(0, 100, 0);
        // Read before equipping; a null result is acted on only after all four items are set.
        String[] keys = ConfigKeys.get();
        this.entity.setHand(ItemStacks.DWARF_HAND_ITEM.toItemStack());
        this.entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setColor(color).build());
        this.entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setColor(color).build());
        // Boots use a separate colour from the green chestplate and leggings.
        this.entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setColor(Color.fromRGB(255, 220, 180)).build());
        // With null keys the core array is replaced by a new two-element array whose entries are
        // both null.
        if (keys == null) {
            Core.setCores(new Core[2]);
        }
    }

    @Override
    public void onUpdate() {
        // Fetched on every call, even on ticks that draw no ring.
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
                Location loopLocation = entityLocation.clone().add(new Vector(Math.cos(i * gap) * 0.3D, 1.5D, Math.sin(i * gap) * 0.3D));

                // green star particles
                Particles.display(ParticleType.VILLAGER_HAPPY, loopLocation, 0.0D, 1);

                // stop after the first point when no keys are returned
                if (keys == null) {
                    // With null keys only the star at angle 0 is drawn, 0.3 along x and 1.5 up.
                    // Otherwise 8 stars 45° apart form a ring.
                    break;
                }
            }
        }
    }
}
