/*
 * Defines the miniature types as 37 constants, one per miniature class, each reading its name,
 * findable flag and item from the miniatures config under 'miniatures.cosmetics.<key>'. The item
 * doubles as the head the miniature wears, so loadItemBuilder() adds a head texture when the
 * config gives one. Nothing here reads the config's key list, so a config key with no constant is
 * not a miniature. The constants are added to TYPES in declaration order, which is the order
 * getTypes() returns.
 */
package sv.file14.procosmetics.cosmetic.miniature;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.ItemBuilder;
import sv.file14.procosmetics.AstronautMiniature;
import sv.file14.procosmetics.BrownBearMiniature;
import sv.file14.procosmetics.BunnyMiniature;
import sv.file14.procosmetics.ChickenMiniature;
import sv.file14.procosmetics.CowMiniature;
import sv.file14.procosmetics.DevilMiniature;
import sv.file14.procosmetics.DogeMiniature;
import sv.file14.procosmetics.DolphinMiniature;
import sv.file14.procosmetics.DonaldDuckMiniature;
import sv.file14.procosmetics.DwarfMiniature;
import sv.file14.procosmetics.ElephantMiniature;
import sv.file14.procosmetics.EndermanMiniature;
import sv.file14.procosmetics.FoxMiniature;
import sv.file14.procosmetics.GhostMiniature;
import sv.file14.procosmetics.IronGolemMiniature;
import sv.file14.procosmetics.KoalaBearMiniature;
import sv.file14.procosmetics.LadybugMiniature;
import sv.file14.procosmetics.MarioMiniature;
import sv.file14.procosmetics.MonkeyMiniature;
import sv.file14.procosmetics.PandaMiniature;
import sv.file14.procosmetics.ParrotMiniature;
import sv.file14.procosmetics.RonaldMiniature;
import sv.file14.procosmetics.SantaClausMiniature;
import sv.file14.procosmetics.SharkMiniature;
import sv.file14.procosmetics.SheepMiniature;
import sv.file14.procosmetics.SkeletonMiniature;
import sv.file14.procosmetics.SnailMiniature;
import sv.file14.procosmetics.SnowmanMiniature;
import sv.file14.procosmetics.SpiderMiniature;
import sv.file14.procosmetics.StitchMiniature;
import sv.file14.procosmetics.TigerMiniature;
import sv.file14.procosmetics.TikiMiniature;
import sv.file14.procosmetics.ToadMiniature;
import sv.file14.procosmetics.TurtleMiniature;
import sv.file14.procosmetics.VampireMiniature;
import sv.file14.procosmetics.WitchMiniature;
import sv.file14.procosmetics.YoshiMiniature;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractMiniatureType extends AbstractCosmeticType {

    /**
     * Declared above the constants, since each constant's constructor adds itself here through
     * register(); if it followed them, the first add would hit null.
     */
    private static final List<AbstractMiniatureType> TYPES = new ArrayList<>();

    /**
     * Each constant is built while the class initializes, which needs AbstractCosmeticType's core
     * set and the miniatures config loaded. The key must match the config key exactly, e.g.
     * 'astronaut' reads 'miniatures.cosmetics.astronaut.name'.
     */
    public static final AbstractMiniatureType ASTRONAUT = new AbstractMiniatureType("astronaut", AstronautMiniature.class);
    public static final AbstractMiniatureType BROWN_BEAR = new AbstractMiniatureType("brown-bear", BrownBearMiniature.class);
    public static final AbstractMiniatureType BUNNY = new AbstractMiniatureType("bunny", BunnyMiniature.class);
    public static final AbstractMiniatureType CHICKEN = new AbstractMiniatureType("chicken", ChickenMiniature.class);
    public static final AbstractMiniatureType COW = new AbstractMiniatureType("cow", CowMiniature.class);
    public static final AbstractMiniatureType DEVIL = new AbstractMiniatureType("devil", DevilMiniature.class);
    public static final AbstractMiniatureType DOGE = new AbstractMiniatureType("doge", DogeMiniature.class);
    public static final AbstractMiniatureType DOLPHIN = new AbstractMiniatureType("dolphin", DolphinMiniature.class);
    /**
     * Keys with two words use a hyphen, as in 'donald-duck', and getType() needs that same form.
     */
    public static final AbstractMiniatureType DONALD_DUCK = new AbstractMiniatureType("donald-duck", DonaldDuckMiniature.class);
    public static final AbstractMiniatureType DWARF = new AbstractMiniatureType("dwarf", DwarfMiniature.class);
    public static final AbstractMiniatureType ELEPHANT = new AbstractMiniatureType("elephant", ElephantMiniature.class);
    public static final AbstractMiniatureType ENDERMAN = new AbstractMiniatureType("enderman", EndermanMiniature.class);
    public static final AbstractMiniatureType FOX = new AbstractMiniatureType("fox", FoxMiniature.class);
    public static final AbstractMiniatureType GHOST = new AbstractMiniatureType("ghost", GhostMiniature.class);
    public static final AbstractMiniatureType IRON_GOLEM = new AbstractMiniatureType("iron-golem", IronGolemMiniature.class);
    public static final AbstractMiniatureType KOALA_BEAR = new AbstractMiniatureType("koala-bear", KoalaBearMiniature.class);
    public static final AbstractMiniatureType LADYBUG = new AbstractMiniatureType("ladybug", LadybugMiniature.class);
    public static final AbstractMiniatureType MARIO = new AbstractMiniatureType("mario", MarioMiniature.class);
    public static final AbstractMiniatureType MONKEY = new AbstractMiniatureType("monkey", MonkeyMiniature.class);
    public static final AbstractMiniatureType PANDA = new AbstractMiniatureType("panda", PandaMiniature.class);
    public static final AbstractMiniatureType PARROT = new AbstractMiniatureType("parrot", ParrotMiniature.class);
    public static final AbstractMiniatureType RONALD = new AbstractMiniatureType("ronald", RonaldMiniature.class);
    public static final AbstractMiniatureType SANTA_CLAUS = new AbstractMiniatureType("santa-claus", SantaClausMiniature.class);
    public static final AbstractMiniatureType SHARK = new AbstractMiniatureType("shark", SharkMiniature.class);
    public static final AbstractMiniatureType SHEEP = new AbstractMiniatureType("sheep", SheepMiniature.class);
    public static final AbstractMiniatureType SKELETON = new AbstractMiniatureType("skeleton", SkeletonMiniature.class);
    public static final AbstractMiniatureType SNAIL = new AbstractMiniatureType("snail", SnailMiniature.class);
    public static final AbstractMiniatureType SNOWMAN = new AbstractMiniatureType("snowman", SnowmanMiniature.class);
    public static final AbstractMiniatureType SPIDER = new AbstractMiniatureType("spider", SpiderMiniature.class);
    public static final AbstractMiniatureType STITCH = new AbstractMiniatureType("stitch", StitchMiniature.class);
    public static final AbstractMiniatureType TIGER = new AbstractMiniatureType("tiger", TigerMiniature.class);
    public static final AbstractMiniatureType TIKI = new AbstractMiniatureType("tiki", TikiMiniature.class);
    public static final AbstractMiniatureType TOAD = new AbstractMiniatureType("toad", ToadMiniature.class);
    public static final AbstractMiniatureType TURTLE = new AbstractMiniatureType("turtle", TurtleMiniature.class);
    public static final AbstractMiniatureType VAMPIRE = new AbstractMiniatureType("vampire", VampireMiniature.class);
    public static final AbstractMiniatureType WITCH = new AbstractMiniatureType("witch", WitchMiniature.class);
    /**
     * The last constant; adding a miniature takes a constant here, a class with a fitting public
     * constructor for AbstractCosmeticType.equip(), and a config section.
     */
    public static final AbstractMiniatureType YOSHI = new AbstractMiniatureType("yoshi", YoshiMiniature.class);

    /**
     * Adds no state of its own; everything comes from the super constructor, which also calls
     * loadItemBuilder() and register().
     */
    public AbstractMiniatureType(String name, Class clazz) {
        super(name, "miniatures", clazz);
    }

    /**
     * The item is also the miniature's head: a head texture from the config is put on it when there is one.
     */
    @Override
    protected ItemBuilder loadItemBuilder(ConfigAccessor config) {
        // Called from the super constructor, after name is set and before this class's constructor
        // body runs.
        String texture = config.getString(getCosmeticConfigPath() + ".texture");
        // When the texture reads exactly "missing-string", the item is built from the config
        // alone, with no texture.
        if (texture.equals("missing-string")) {
            return new ItemBuilder(config, this.name, getCosmeticConfigPath());
        }
        // Otherwise the texture string goes to the builder as a fourth argument, alongside the
        // same config, name and path.
        return new ItemBuilder(config, this.name, getCosmeticConfigPath(), texture);
    }

    @Override
    protected void register() {
        // Appends, so TYPES follows the order in which the constants are constructed.
        TYPES.add(this);
    }

    public static AbstractMiniatureType getType(String name) {
        // Linear, case-sensitive search; 'brown-bear' returns BROWN_BEAR, while 'BROWN_BEAR' or
        // 'brown_bear' returns null.
        for (AbstractMiniatureType type : TYPES)
            if (type.getVariableName().equals(name))
                return type;
        return null;
    }

    public static List<AbstractMiniatureType> getTypes() {
        // Returns the live list itself, so adding to or removing from it changes what getType()
        // finds.
        return TYPES;
    }

    /**
     * Calling this only forces class initialization, which builds every constant at that moment
     * instead of at first use.
     */
    public static void init() {
    }
}
