/*
 * Holds the emote types: four with their own classes, then one plain EmoteCosmetic type for each
 * other key under 'emotes.cosmetics'. Each type reads its ticks per frame and its frames from the
 * emotes config. loadFrames() is also used by banners.
 */
package sv.file14.procosmetics.cosmetic.emote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.InLoveEmote;
import sv.file14.procosmetics.ItemBuilder;
import sv.file14.procosmetics.RageEmote;
import sv.file14.procosmetics.SadEmote;
import sv.file14.procosmetics.WinkEmote;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractEmoteType extends AbstractCosmeticType {

    /**
     * Must stay above the constants, whose constructors add to it through register(); placed below
     * them, it would still be null at that point.
     */
    private static final List<AbstractEmoteType> TYPES = new ArrayList<>();

    public static final AbstractEmoteType IN_LOVE = new AbstractEmoteType("in-love", InLoveEmote.class);
    public static final AbstractEmoteType RAGE = new AbstractEmoteType("rage", RageEmote.class);
    public static final AbstractEmoteType SAD = new AbstractEmoteType("sad", SadEmote.class);
    public static final AbstractEmoteType WINK = new AbstractEmoteType("wink", WinkEmote.class);

    static {
        // Every other emote of the config is a plain EmoteCosmetic.
        ConfigAccessor config = core.getConfigManager().getConfig("emotes");
        // Static initializers run in textual order, so the four constants are already listed and
        // their keys are skipped here.
        for (String name : config.getConfigurationSection("emotes.cosmetics").getKeys(false))
            if (getType(name) == null)
                new AbstractEmoteType(name, EmoteCosmetic.class);
    }

    private final int ticksPerFrame;
    private final List<ItemStack> frames;

    public AbstractEmoteType(String name, Class clazz) {
        super(name, "emotes", clazz);
        ConfigAccessor config = core.getConfigManager().getConfig("emotes");
        this.ticksPerFrame = config.getInt(getCosmeticConfigPath() + ".ticks-per-frame");
        // Runs after register(), which the super constructor has already called.
        this.frames = loadFrames(config, getCosmeticConfigPath() + ".frames");
    }

    /**
     * Reads a list of frames, each an item material, optionally followed by "*n" to hold it for n frames.
     */
    public static List<ItemStack> loadFrames(ConfigAccessor config, String path) {
        List<ItemStack> frames = new ArrayList<>();
        for (String frame : config.getStringList(path)) {
            // split takes a regex, so the star is escaped. 'gold_block*3' gives ['gold_block',
            // '3'] and three frames; with 'a*2*5' only the 2 is used.
            String[] parts = frame.split("\\*");
            Material material = Material.matchMaterial(parts[0].trim());
            // An unknown material becomes stone rather than failing.
            ItemStack itemStack = new ItemBuilder(material == null ? Material.STONE : material).build();
            // Every copy is the same ItemStack object. A count that is not an integer throws
            // NumberFormatException, a negative count throws IllegalArgumentException, and 0 adds
            // no frame.
            frames.addAll(Collections.nCopies(parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 1, itemStack));
        }
        return frames;
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    public int getTicksPerFrame() {
        return ticksPerFrame;
    }

    public List<ItemStack> getFrames() {
        return frames;
    }

    public static AbstractEmoteType getType(String name) {
        for (AbstractEmoteType type : TYPES)
            if (type.getVariableName().equals(name))
                return type;
        return null;
    }

    public static List<AbstractEmoteType> getTypes() {
        return TYPES;
    }

    public static void init() {
    }
}
