/*
 * Holds item templates as entries. Each entry names a legacy material with its data value, plus
 * one or more 1.13+ names, and builds a fresh stack from the running version's names on each
 * request. Constant entries cover hand items and mount drops, and the candy-cane drops alias the
 * candy-cane constants. Two paired colour tables feed the randomly coloured wool and stained
 * glass.
 */
package sv.file14.procosmetics;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Named item templates, each built with the material names of the running version (1.13+ names, or the legacy name
 * with its data value before 1.13).
 */
public final class ItemStacks {

    /**
     * One item template; every accessor hands out a new copy.
     */
    public static final class Entry {
        private final String legacy;
        private final int data;
        private final String[] modern;

        Entry(String legacy, int data, String... modern) {
            this.legacy = legacy;
            this.data = data;
            this.modern = modern;
        }

        public ItemStack toItemStack() {
            // Before the modern version, the legacy name goes through Material.valueOf, which
            // throws for a name the server lacks, and the data value becomes the durability.
            if (!VersionCheck.isAtLeast(ServerVersion.MODERN)) {
                return new ItemStack(Material.valueOf(legacy), 1, (short) data);
            }
            // Modern names are tried in order and the first one the server knows wins; MONKEY_ITEM
            // tries YELLOW_DYE before DANDELION_YELLOW.
            for (String name : modern) {
                Material material = Material.matchMaterial(name);
                if (material != null) {
                    return new ItemStack(material);
                }
            }
            // Finding no known name at all is an error rather than a null item.
            throw new IllegalArgumentException("No material " + String.join("/", modern));
        }

        /**
         * These accessors all build through toItemStack, so each call returns a new stack.
         */
        public ItemStack getItem() {
            return toItemStack();
        }

        public ItemStack getItemStack() {
            return toItemStack();
        }

        public ItemStack create() {
            return toItemStack();
        }

        public ItemStack get() {
            return toItemStack();
        }
    }

    // Colours used by confetti and the disco helmet: (legacy wool/glass data value, 1.13+ colour name).
    private static final int[] COLOUR_DATA = {14, 1, 4, 5, 3, 2};
    /**
     * Both tables share an index, so they must keep the same length and order.
     */
    private static final String[] COLOUR_NAMES = {"RED", "ORANGE", "YELLOW", "LIME", "LIGHT_BLUE", "MAGENTA"};

    public static final Entry ANIMAL_HAND_ITEM = new Entry("RAW_FISH", 0, "COD"),
            DWARF_HAND_ITEM = new Entry("IRON_PICKAXE", 0, "IRON_PICKAXE"),
            IRON_GOLEM_ITEM = new Entry("RED_ROSE", 0, "POPPY"),
            MONKEY_ITEM = new Entry("INK_SACK", 11, "YELLOW_DYE", "DANDELION_YELLOW"),
            SHEEP_ITEM = new Entry("WHEAT", 0, "WHEAT"),
            SNOWBALL = new Entry("SNOW_BALL", 0, "SNOWBALL"),
            SPIDER_EYE = new Entry("SPIDER_EYE", 0, "SPIDER_EYE"),
            STITCH_DUST = new Entry("WOOL", 11, "BLUE_WOOL"),
            STITCH_HAND = new Entry("INK_SACK", 4, "LAPIS_LAZULI"),
            TIKI_DUST = new Entry("WOOD", 0, "OAK_PLANKS"),
            CANDY_CANE_RED = new Entry("INK_SACK", 1, "RED_DYE", "ROSE_RED"),
            CANDY_CANE_WHITE = new Entry("INK_SACK", 15, "BONE_MEAL"),
            CANDY_CANE_GREEN = new Entry("INK_SACK", 2, "GREEN_DYE", "CACTUS_GREEN");

    /**
     * The candy-cane drops reuse the constant entries above rather than new ones.
     */
    public static final Entry caveSpiderDrop = new Entry("WEB", 0, "COBWEB"),
            clumsyMuleDropOne = new Entry("HAY_BLOCK", 0, "HAY_BLOCK"),
            clumsyMuleDropTwo = new Entry("CHEST", 0, "CHEST"),
            decrepitWarhorseDrop = new Entry("COBBLESTONE", 0, "COBBLESTONE"),
            glacialSteedDrop = new Entry("PACKED_ICE", 0, "PACKED_ICE"),
            infernalHorrorDropOne = new Entry("NETHERRACK", 0, "NETHERRACK"),
            infernalHorrorDropTwo = new Entry("SOUL_SAND", 0, "SOUL_SAND"),
            lovelySheepDropOne = new Entry("WOOL", 6, "PINK_WOOL"),
            lovelySheepDropTwo = new Entry("WOOL", 14, "RED_WOOL"),
            lovelySheepDropThree = new Entry("WOOL", 2, "MAGENTA_WOOL"),
            candyCaneOne = CANDY_CANE_RED,
            candyCaneTwo = CANDY_CANE_WHITE,
            candyCaneThree = CANDY_CANE_GREEN,
            wetItem = new Entry("LAPIS_BLOCK", 0, "LAPIS_BLOCK");

    private static final Entry DUST_BLOCK = new Entry("BRICK", 0, "BRICKS");

    private ItemStacks() {
    }

    private static ItemStack randomColoured(String legacy, String modernSuffix) {
        // One random index picks from both tables. Index 2, for example, gives data 4 and the name
        // YELLOW plus the suffix, such as YELLOW_WOOL.
        int colour = ThreadLocalRandom.current().nextInt(COLOUR_DATA.length);
        // A throwaway entry is built on each call, so the colour can differ between calls while
        // the version rules stay those of toItemStack.
        return new Entry(legacy, COLOUR_DATA[colour], COLOUR_NAMES[colour] + modernSuffix).toItemStack();
    }

    /**
     * A piece of confetti: a wool item of a random colour on each call.
     */
    public static ItemStack getConfettiItem() {
        return randomColoured("WOOL", "_WOOL");
    }

    /**
     * The disco balloon's head: stained glass of a random colour on each call.
     */
    public static ItemStack getDiscoHelmet() {
        return randomColoured("STAINED_GLASS", "_STAINED_GLASS");
    }

    public static ItemStack getDustBlock() {
        return DUST_BLOCK.toItemStack();
    }
}
