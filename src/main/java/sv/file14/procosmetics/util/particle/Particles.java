package sv.file14.procosmetics.util.particle;

import org.bukkit.Location;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.AltParticleRenderer;
import sv.file14.procosmetics.LegacyParticleRenderer;
import sv.file14.procosmetics.ModernParticleRenderer;
import sv.file14.procosmetics.ServerVersion;
import sv.file14.procosmetics.VersionCheck;

/**
 * The particle api
 */
public class Particles {

    /**
     * Chosen once when the class loads and never reassigned. Every method below forwards to it, so
     * version-specific behavior lives in the renderer.
     */
    private static final ParticleRenderer iParticle;

    static {
        // the renderer is picked by the server version
        if (VersionCheck.isAtLeast(ServerVersion.MODERN)) {
            // The modern check comes first, so a server meeting both conditions gets the modern
            // renderer; anything matching neither falls back to the legacy one.
            iParticle = new ModernParticleRenderer();
        } else if (VersionCheck.supports(ServerVersion.ALTERNATIVE)) {
            iParticle = new AltParticleRenderer();
        } else {
            iParticle = new LegacyParticleRenderer();
        }
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     */
    public static void display(ParticleType particle, Location location) {
        // Forwards with no offset, speed or amount, leaving the defaults to the renderer.
        iParticle.display(particle, location);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param speed The speed at which the particle should move in each direction
     */
    public static void display(ParticleType particle, Location location, double speed) {
        // A single double after the location lands here; adding an int selects the amount overload
        // below.
        iParticle.display(particle, location, speed);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void display(ParticleType particle, Location location, double speed, int amount) {
        iParticle.display(particle, location, speed, amount);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     */
    public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ) {
        iParticle.display(particle, location, offsetX, offsetY, offsetZ);
    }

    /**
     * Display a note particle
     *
     * @param location The location to display the particle at
     * @param color The color of the note
     */
    public static void displayNote(Location location, double color) {
        // The note's color is passed as a double and interpreted only by the renderer.
        iParticle.displayNote(location, color);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     * @param amount The amount of particles to display
     */
    public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int amount) {
        // With double offsets, an int last argument resolves here as an amount: display(p, loc,
        // 0.5, 0.5, 0.5, 1) shows one particle, while passing 1.0 instead selects the speed
        // overload.
        iParticle.display(particle, location, offsetX, offsetY, offsetZ, amount);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     * @param speed The speed at which the particle should move in each direction
     */
    public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        // Take care with int literals for the offsets: display(p, loc, 1, 1, 1, 0.5) resolves to
        // the colored overload, not this one. Write 1.0 to reach offset plus speed.
        iParticle.display(particle, location, offsetX, offsetY, offsetZ, speed);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int amount) {
        // The same int-literal rule applies: three int offsets followed by a double and an int
        // select the seven-argument colored overload instead.
        iParticle.display(particle, location, offsetX, offsetY, offsetZ, speed, amount);
    }

    /**
     * Display a directional particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The value to add to the normal X direction
     * @param offsetY The value to add to the normal Y direction
     * @param offsetZ The value to add to the normal Z direction
     * @param speed The speed at which the particle should move in each direction
     */
    public static void displayDirectional(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        // Offsets here are added to the particle's normal direction rather than spreading its
        // position.
        iParticle.displayDirectional(particle, location, offsetX, offsetY, offsetZ, speed);
    }

    /**
     * Display a directional particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The value to add to the normal X direction
     * @param offsetY The value to add to the normal Y direction
     * @param offsetZ The value to add to the normal Z direction
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void displayDirectional(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int amount) {
        iParticle.displayDirectional(particle, location, offsetX, offsetY, offsetZ, speed, amount);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offset The offset distance in each direction that the particle can fly from the particle location
     * @param speed The speed at which the particle should move in each direction
     */
    public static void display(ParticleType particle, Location location, Vector offset, double speed) {
        // The Vector is forwarded as is, not split into components here.
        iParticle.display(particle, location, offset, speed);
    }

    /**
     * Display a particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offset The offset distance in each direction that the particle can fly from the particle location
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void display(ParticleType particle, Location location, Vector offset, double speed, int amount) {
        iParticle.display(particle, location, offset, speed, amount);
    }

    /**
     * Display a block particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     */
    public static void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        // The particle material comes from the item, while the particle type is still chosen by
        // the caller.
        iParticle.displayBlock(particle, location, offsetX, offsetY, offsetZ, item, speed);
    }

    /**
     * Display a block particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int amount) {
        iParticle.displayBlock(particle, location, offsetX, offsetY, offsetZ, item, speed, amount);
    }

    /**
     * Display a block particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offset The offset distance in each direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     */
    public static void displayBlock(ParticleType particle, Location location, Vector offset, ItemStack item, double speed) {
        iParticle.displayBlock(particle, location, offset, item, speed);
    }

    /**
     * Display a block particle
     *
     * @param particle The particle to display
     * @param location The location to display the particle at
     * @param offset The offset distance in each direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void displayBlock(ParticleType particle, Location location, Vector offset, ItemStack item, double speed, int amount) {
        iParticle.displayBlock(particle, location, offset, item, speed, amount);
    }

    /**
     * Display a colored particle
     *
     * @param particle The particle to display
     * @param location The location to display the particles at
     * @param red The red value
     * @param green The green value
     * @param blue The blue value
     * @param size The size of the particles
     */
    public static void display(ParticleType particle, Location location, int red, int green, int blue, double size) {
        // A call with three int values and a double resolves here, not to the offset-and-speed
        // overload. The color values are forwarded unchecked.
        iParticle.display(particle, location, red, green, blue, size);
    }

    /**
     * Display a colored particle
     *
     * @param particle The particle to display
     * @param location The location to display the particles
     * @param red The red value
     * @param green The green value
     * @param blue The blue value
     * @param size The size of the particles
     * @param amount The amount of particles to display
     */
    public static void displayColor(ParticleType particle, Location location, int red, int green, int blue, double size, int amount) {
        // Named differently from the six-argument colored display, but it forwards to the
        // renderer's colored display overload with an added amount.
        iParticle.display(particle, location, red, green, blue, size, amount);
    }

    /**
     * Display an item crack particle
     *
     * @param location The location to display the particle
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     */
    public static void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        // Item crack has no particle-type parameter; the renderer decides which particle to show.
        iParticle.displayItemCrack(location, offsetX, offsetY, offsetZ, item, speed);
    }

    /**
     * Display an item crack particle
     *
     * @param location The location to display the particle
     * @param offsetX The maximum distance in the X direction that the particle can fly from the particle location
     * @param offsetY The maximum distance in the Y direction that the particle can fly from the particle location
     * @param offsetZ The maximum distance in the Z direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int amount) {
        iParticle.displayItemCrack(location, offsetX, offsetY, offsetZ, item, speed, amount);
    }

    /**
     * Display an item crack particle
     *
     * @param location The location to display the particle
     * @param offset The offset distance in each direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     */
    public static void displayItemCrack(Location location, Vector offset, ItemStack item, double speed) {
        iParticle.displayItemCrack(location, offset, item, speed);
    }

    /**
     * Display an item crack particle
     *
     * @param location The location to display the particle
     * @param offset The offset distance in each direction that the particle can fly from the particle location
     * @param item The item to get the particle material from
     * @param speed The speed at which the particle should move in each direction
     * @param amount The amount of particles to display
     */
    public static void displayItemCrack(Location location, Vector offset, ItemStack item, double speed, int amount) {
        iParticle.displayItemCrack(location, offset, item, speed, amount);
    }

    /**
     * Display a block crack particle
     *
     * @param location The location to display at
     * @param item The item to get the particle material from
     */
    public static void displayBlockBreak(Location location, ItemStack item) {
        // The two block-break overloads differ only by material source. A bare null second
        // argument matches both and will not compile without a cast.
        iParticle.displayBlockBreak(location, item);
    }

    /**
     * Display a block crack particle
     *
     * @param location The location to display at
     * @param block The block to get the particle material from
     */
    public static void displayBlockBreak(Location location, FallingBlock block) {
        iParticle.displayBlockBreak(location, block);
    }
}
