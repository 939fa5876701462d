/*
 * Implements every ParticleRenderer overload by filling in defaults and forwarding to one of four
 * abstract methods that a version-specific subclass supplies: plain, coloured, block and item
 * particles. Unspecified values default to amount 1, offsets 0 and speed 0, and Vector forms
 * unpack their x, y and z into the offsets. The block break overloads bypass the subclass and play
 * the world's step-sound effect with a material.
 */
package sv.file14.procosmetics.util.particle;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Brings every ParticleRenderer overload down to the few calls a renderer makes on its server version. Particles are
 * shown to the players near the location. An amount of 0 makes the offsets a direction (or a colour) and the speed its
 * length, so the directional and coloured forms send one such particle per amount.
 */
public abstract class AbstractParticleRenderer implements ParticleRenderer {

    /**
     * The one call for plain particles: amount, spread offsets and speed, with amount 0 meaning
     * the directional form described above.
     */
    protected abstract void spawn(ParticleType particle, Location location, int amount, double offsetX, double offsetY, double offsetZ, double speed);

    /**
     * Colour components are passed as ints, with a size, rather than as offsets.
     */
    protected abstract void spawnColored(ParticleType particle, Location location, int red, int green, int blue, double size, int amount);

    /**
     * The item supplies the block whose particles are shown.
     */
    protected abstract void spawnBlock(ParticleType particle, Location location, int amount, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed);

    /**
     * Takes no ParticleType, so the subclass decides which item particle to use.
     */
    protected abstract void spawnItem(Location location, int amount, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed);

    @Override
    public void display(ParticleType particle, Location location) {
        // One particle at the exact point, with no spread or speed.
        spawn(particle, location, 1, 0, 0, 0, 0);
    }

    @Override
    public void display(ParticleType particle, Location location, double speed) {
        spawn(particle, location, 1, 0, 0, 0, speed);
    }

    @Override
    public void display(ParticleType particle, Location location, double speed, int amount) {
        // Note the order: speed comes before amount here.
        spawn(particle, location, amount, 0, 0, 0, speed);
    }

    @Override
    public void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ) {
        spawn(particle, location, 1, offsetX, offsetY, offsetZ, 0);
    }

    @Override
    public void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int amount) {
        spawn(particle, location, amount, offsetX, offsetY, offsetZ, 0);
    }

    @Override
    public void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        spawn(particle, location, 1, offsetX, offsetY, offsetZ, speed);
    }

    @Override
    public void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int amount) {
        spawn(particle, location, amount, offsetX, offsetY, offsetZ, speed);
    }

    @Override
    public void displayDirectional(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        // Amount 0 sends one particle moving along the offset direction at the given speed.
        spawn(particle, location, 0, offsetX, offsetY, offsetZ, speed);
    }

    @Override
    public void displayDirectional(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int amount) {
        // Because the directional form sends one particle per call, amount becomes a loop count: 3
        // makes three calls, and 0 or a negative amount makes none.
        for (int i = 0; i < amount; i++) {
            spawn(particle, location, 0, offsetX, offsetY, offsetZ, speed);
        }
    }

    @Override
    public void display(ParticleType particle, Location location, Vector offset, double speed) {
        // Without an amount this form sends one particle.
        spawn(particle, location, 1, offset.getX(), offset.getY(), offset.getZ(), speed);
    }

    @Override
    public void display(ParticleType particle, Location location, Vector offset, double speed, int amount) {
        spawn(particle, location, amount, offset.getX(), offset.getY(), offset.getZ(), speed);
    }

    @Override
    public void display(ParticleType particle, Location location, int red, int green, int blue, double size) {
        // A single coloured particle.
        spawnColored(particle, location, red, green, blue, size, 1);
    }

    @Override
    public void display(ParticleType particle, Location location, int red, int green, int blue, double size, int amount) {
        spawnColored(particle, location, red, green, blue, size, amount);
    }

    @Override
    public void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        // One block particle unless an amount is given.
        spawnBlock(particle, location, 1, offsetX, offsetY, offsetZ, item, speed);
    }

    @Override
    public void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int amount) {
        spawnBlock(particle, location, amount, offsetX, offsetY, offsetZ, item, speed);
    }

    @Override
    public void displayBlock(ParticleType particle, Location location, Vector offset, ItemStack item, double speed) {
        spawnBlock(particle, location, 1, offset.getX(), offset.getY(), offset.getZ(), item, speed);
    }

    @Override
    public void displayBlock(ParticleType particle, Location location, Vector offset, ItemStack item, double speed, int amount) {
        spawnBlock(particle, location, amount, offset.getX(), offset.getY(), offset.getZ(), item, speed);
    }

    @Override
    public void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        // One item particle unless an amount is given.
        spawnItem(location, 1, offsetX, offsetY, offsetZ, item, speed);
    }

    @Override
    public void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int amount) {
        spawnItem(location, amount, offsetX, offsetY, offsetZ, item, speed);
    }

    @Override
    public void displayItemCrack(Location location, Vector offset, ItemStack item, double speed) {
        spawnItem(location, 1, offset.getX(), offset.getY(), offset.getZ(), item, speed);
    }

    @Override
    public void displayItemCrack(Location location, Vector offset, ItemStack item, double speed, int amount) {
        spawnItem(location, amount, offset.getX(), offset.getY(), offset.getZ(), item, speed);
    }

    /**
     * The block break effect (the block's pieces and its break sound), the same on every version.
     */
    @Override
    public void displayBlockBreak(Location location, ItemStack item) {
        // Only the item's material is used; its count and meta do not matter.
        location.getWorld().playEffect(location, Effect.STEP_SOUND, item.getType());
    }

    @Override
    public void displayBlockBreak(Location location, FallingBlock block) {
        // Uses the falling block's material as the effect's data.
        location.getWorld().playEffect(location, Effect.STEP_SOUND, block.getMaterial());
    }
}
