package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.util.particle.AbstractParticleRenderer;
import sv.file14.procosmetics.util.particle.ParticleType;

/**
 * Particles on 1.9 to 1.12: the Particle API, block particles from the item's MaterialData, dust coloured through
 * its offsets.
 */
public class AltParticleRenderer extends AbstractParticleRenderer {

    @Override
    protected void spawn(ParticleType particle, Location location, int amount, double offsetX, double offsetY, double offsetZ, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.name()), location, amount, offsetX, offsetY, offsetZ, speed);
    }

    @Override
    protected void spawnColored(ParticleType particle, Location location, int red, int green, int blue, double size, int amount) {
        // the client reads a red of 0 as the default red, so the least value above 0 stands for it
        double r = red == 0 ? Float.MIN_NORMAL : red / 255.0;
        for (int i = 0; i < amount; i++) {
            location.getWorld().spawnParticle(Particle.valueOf(particle.name()), location, 0, r, green / 255.0, blue / 255.0, 1);
        }
    }

    @Override
    protected void spawnBlock(ParticleType particle, Location location, int amount, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.name()), location, amount, offsetX, offsetY, offsetZ, speed, item.getData());
    }

    @Override
    protected void spawnItem(Location location, int amount, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.ITEM_CRACK, location, amount, offsetX, offsetY, offsetZ, speed, item);
    }

    /**
     * @param color the note's colour, 0 to 24
     */
    @Override
    public void displayNote(Location location, double color) {
        location.getWorld().spawnParticle(Particle.NOTE, location, 0, color / 24.0, 0, 0, 1);
    }
}
