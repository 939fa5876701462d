/*
 * Declares the particle-drawing calls a renderer must supply. Particles picks one implementation
 * by server version once, in its static initializer, and forwards each of its static methods to
 * the matching method here. So a method added to this interface needs a body in each of the three
 * renderer classes, and a forwarding method in Particles for callers that use that class.
 */
package sv.file14.procosmetics.util.particle;

import org.bukkit.Location;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Represents the particle renderer for this abstract layer.
 */
public interface ParticleRenderer {

    void display(ParticleType particle, Location location);

    void display(ParticleType particle, Location location, double speed);

    void display(ParticleType particle, Location location, double speed, int amount);

    void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ);

    void displayNote(Location location, double color);

    /**
     * Differs from the next overload only in the last parameter's type, so Java picks by the
     * argument. Passing 5 selects this amount overload, while 5.0 selects the speed one, and an
     * int-typed speed variable lands here.
     */
    void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int amount);

    void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed);

    void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int amount);

    /**
     * Particles documents these offsets as values added to the normal direction, not as a random
     * spread.
     */
    void displayDirectional(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed);

    void displayDirectional(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int amount);

    void display(ParticleType particle, Location location, Vector offset, double speed);

    void display(ParticleType particle, Location location, Vector offset, double speed, int amount);

    void display(ParticleType particle, Location location, int red, int green, int blue, double size);

    /**
     * Particles exposes this seven-argument form under the name displayColor rather than display.
     */
    void display(ParticleType particle, Location location, int red, int green, int blue, double size, int amount);

    void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed);

    void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int amount);

    void displayBlock(ParticleType particle, Location location, Vector offset, ItemStack item, double speed);

    void displayBlock(ParticleType particle, Location location, Vector offset, ItemStack item, double speed, int amount);

    /**
     * Item-crack and block-break calls take no ParticleType; the material comes from the ItemStack
     * or FallingBlock given.
     */
    void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed);

    void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int amount);

    void displayItemCrack(Location location, Vector offset, ItemStack item, double speed);

    void displayItemCrack(Location location, Vector offset, ItemStack item, double speed, int amount);

    void displayBlockBreak(Location location, ItemStack item);

    void displayBlockBreak(Location location, FallingBlock block);
}
