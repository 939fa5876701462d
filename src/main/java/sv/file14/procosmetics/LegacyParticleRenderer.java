/*
 * Draws the plugin's particle types on servers without a particle API. Each type maps to a Spigot
 * Effect, played through the world's Spigot effect call for players within RADIUS blocks. Plain,
 * coloured, block and item particles and notes all go through play. They differ only in the
 * effect, id, data and offsets they pass.
 */
package sv.file14.procosmetics;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.util.particle.AbstractParticleRenderer;
import sv.file14.procosmetics.util.particle.ParticleType;

/**
 * Particles on 1.8, which has no Particle API: the particle effects of Spigot's World.spigot().playEffect.
 */
public class LegacyParticleRenderer extends AbstractParticleRenderer {

    // players within this many blocks see the particles, as on later versions
    private static final int RADIUS = 32;

    private static Effect effect(ParticleType particle) {
        // Each particle type maps to one Effect, and a type can share its effect with another, as
        // DRIP_WATER and WATER_DROP do.
        return switch (particle) {
            case BLOCK_CRACK -> Effect.TILE_BREAK;
            case BLOCK_DUST -> Effect.TILE_DUST;
            case CLOUD -> Effect.CLOUD;
            case CRIT_MAGIC -> Effect.MAGIC_CRIT;
            case DRIP_LAVA -> Effect.LAVADRIP;
            // 1.8 has no water drop effect: dripping water is the nearest
            case DRIP_WATER, WATER_DROP -> Effect.WATERDRIP;
            case ENCHANTMENT_TABLE -> Effect.FLYING_GLYPH;
            case EXPLOSION_HUGE -> Effect.EXPLOSION_HUGE;
            case EXPLOSION_LARGE -> Effect.EXPLOSION_LARGE;
            case FIREWORKS_SPARK -> Effect.FIREWORKS_SPARK;
            case FLAME -> Effect.FLAME;
            case HEART -> Effect.HEART;
            case LAVA -> Effect.LAVA_POP;
            case PORTAL -> Effect.PORTAL;
            case REDSTONE -> Effect.COLOURED_DUST;
            case SLIME -> Effect.SLIME;
            case SMOKE_LARGE -> Effect.LARGE_SMOKE;
            case SNOWBALL -> Effect.SNOWBALL_BREAK;
            case SNOW_SHOVEL -> Effect.SNOW_SHOVEL;
            case SPELL_WITCH -> Effect.WITCH_MAGIC;
            case VILLAGER_ANGRY -> Effect.VILLAGER_THUNDERCLOUD;
            case VILLAGER_HAPPY -> Effect.HAPPY_VILLAGER;
            case WATER_SPLASH -> Effect.SPLASH;
        };
    }

    private static void play(Location location, Effect effect, int id, int data, double offsetX, double offsetY, double offsetZ, double speed, int amount) {
        // Offsets and speed narrow to float, because the Spigot call takes them in that form.
        location.getWorld().spigot().playEffect(location, effect, id, data, (float) offsetX, (float) offsetY, (float) offsetZ, (float) speed, amount, RADIUS);
    }

    @Override
    protected void spawn(ParticleType particle, Location location, int amount, double offsetX, double offsetY, double offsetZ, double speed) {
        play(location, effect(particle), 0, 0, offsetX, offsetY, offsetZ, speed, amount);
    }

    @Override
    protected void spawnColored(ParticleType particle, Location location, int red, int green, int blue, double size, int amount) {
        // the client reads a red of 0 as the default red, so the least value above 0 stands for it
        double r = red == 0 ? Float.MIN_NORMAL : red / 255.0;
        // Each coloured particle is its own call with a count of 0, which makes the client read
        // the offsets as RGB. Red 255, green 215 and blue 0 send 1.0, about 0.843 and 0.
        for (int i = 0; i < amount; i++) {
            play(location, effect(particle), 0, 0, r, green / 255.0, blue / 255.0, 1, 0);
        }
    }

    @Override
    protected void spawnBlock(ParticleType particle, Location location, int amount, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        // The item's numeric type id and its durability pick which block the crack or dust
        // particle shows.
        play(location, effect(particle), item.getType().getId(), item.getDurability(), offsetX, offsetY, offsetZ, speed, amount);
    }

    @Override
    protected void spawnItem(Location location, int amount, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
        // Item particles use the item break effect with the item's numeric id and durability.
        play(location, Effect.ITEM_BREAK, item.getType().getId(), item.getDurability(), offsetX, offsetY, offsetZ, speed, amount);
    }

    /**
     * @param color the note's colour, 0 to 24
     */
    @Override
    public void displayNote(Location location, double color) {
        // A count of 0 makes the client take offsetX as the note colour, so a color of 24 sends
        // 1.0 and 12 sends 0.5.
        play(location, Effect.NOTE, 0, 0, color / 24.0, 0, 0, 1, 0);
    }
}
