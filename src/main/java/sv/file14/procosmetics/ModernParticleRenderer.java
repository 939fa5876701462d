package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.util.particle.ParticleType;

/**
 * Particles on 1.13 and later: as on 1.9-1.12, but block particles take BlockData and dust its DustOptions.
 */
public class ModernParticleRenderer extends AltParticleRenderer {

    @Override
    protected void spawnColored(ParticleType particle, Location location, int red, int green, int blue, double size, int amount) {
        // the callers pass a size of 0 for the normal size
        Particle.DustOptions dust = new Particle.DustOptions(Color.fromRGB(red, green, blue), size > 0 ? (float) size : 1F);
        location.getWorld().spawnParticle(Particle.valueOf(particle.name()), location, amount, 0, 0, 0, 0, dust);
    }

    @Override
    protected void spawnBlock(ParticleType particle, Location location, int amount, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        location.getWorld().spawnParticle(Particle.valueOf(particle.name()), location, amount, offsetX, offsetY, offsetZ, speed, item.getType().createBlockData());
    }
}
