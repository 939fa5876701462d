/*
 * Registry of morph cosmetic types. Each public constant pairs a config key, the morph
 * implementation class and the entity type the morph is tied to, and reads from the "morphs"
 * config whether that morph's ability is enabled. Lookups go through the shared TYPES list, which
 * register() fills and getType() scans by variable name. The constants are built during class
 * initialization, so init() only triggers that; any call to getType() or getTypes() also
 * initializes the class first.
 */
package sv.file14.procosmetics.cosmetic.morph;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BatMorph;
import sv.file14.procosmetics.BlazeMorph;
import sv.file14.procosmetics.BlockMorph;
import sv.file14.procosmetics.BunnyMorph;
import sv.file14.procosmetics.CatMorph;
import sv.file14.procosmetics.CaveSpiderMorph;
import sv.file14.procosmetics.ChickenMorph;
import sv.file14.procosmetics.CowMorph;
import sv.file14.procosmetics.CreeperMorph;
import sv.file14.procosmetics.DogMorph;
import sv.file14.procosmetics.DonkeyMorph;
import sv.file14.procosmetics.ElderGuardianMorph;
import sv.file14.procosmetics.EndermanMorph;
import sv.file14.procosmetics.IronGolemMorph;
import sv.file14.procosmetics.MagmaCubeMorph;
import sv.file14.procosmetics.MushroomCowMorph;
import sv.file14.procosmetics.OlafMorph;
import sv.file14.procosmetics.PigMorph;
import sv.file14.procosmetics.PigmanMorph;
import sv.file14.procosmetics.SheepMorph;
import sv.file14.procosmetics.SkeletonMorph;
import sv.file14.procosmetics.SlimeMorph;
import sv.file14.procosmetics.SpiderMorph;
import sv.file14.procosmetics.SquidMorph;
import sv.file14.procosmetics.VillagerMorph;
import sv.file14.procosmetics.WitchMorph;
import sv.file14.procosmetics.WitherMorph;
import sv.file14.procosmetics.ZombieMorph;
import sv.file14.procosmetics.ServerVersion;
import sv.file14.procosmetics.VersionCheck;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.nms.EntityType;

public class AbstractMorphType extends AbstractCosmeticType {
    /**
     * Declared before the constants so that, under Java's top-to-bottom static initialization, it
     * already holds a list while each constant is being constructed. Its order is the order in
     * which register() is called, and getType() relies on that order for its first match.
     */
    private static final List TYPES = new ArrayList();

    public static final AbstractMorphType BAT = new AbstractMorphType("", BatMorph.class, EntityType.BAT);

    public static final AbstractMorphType BLAZE = new AbstractMorphType("blaze", BlazeMorph.class, EntityType.BLAZE);
    public static final AbstractMorphType BLOCK = new AbstractMorphType("block", BlockMorph.class, EntityType.ARMOR_STAND);
    public static final AbstractMorphType BUNNY = new AbstractMorphType("bunny", BunnyMorph.class, EntityType.RABBIT);

    public static final AbstractMorphType CAT = new AbstractMorphType("", CatMorph.class, EntityType.OCELOT);
    public static final AbstractMorphType CAVE_SPIDER = new AbstractMorphType("cave-spider", CaveSpiderMorph.class, EntityType.CAVE_SPIDER);
    public static final AbstractMorphType CHICKEN = new AbstractMorphType("chicken", ChickenMorph.class, EntityType.CHICKEN);
    public static final AbstractMorphType COW = new AbstractMorphType("", CowMorph.class, EntityType.COW);
    public static final AbstractMorphType CREEPER = new AbstractMorphType("creeper", CreeperMorph.class, EntityType.CREEPER);

    public static final AbstractMorphType DOG = new AbstractMorphType("", DogMorph.class, EntityType.WOLF);
    /**
     * Chosen once, at class initialization. It is HORSE_DONKEY when
     * VersionCheck.isSupported(ServerVersion.DONKEY_TYPE) is true on the running server, otherwise
     * the plain HORSE type.
     */
    public static final AbstractMorphType DONKEY = new AbstractMorphType("donkey", DonkeyMorph.class, VersionCheck.isSupported(ServerVersion.DONKEY_TYPE) ? EntityType.HORSE_DONKEY : EntityType.HORSE);

    public static final AbstractMorphType ELDER_GUARDIAN = new AbstractMorphType("elder-guardian", ElderGuardianMorph.class, EntityType.GUARDIAN);
    public static final AbstractMorphType ENDERMAN = new AbstractMorphType("enderman", EndermanMorph.class, EntityType.ENDERMAN);

    public static final AbstractMorphType IRON_GOLEM = new AbstractMorphType("iron-golem", IronGolemMorph.class, EntityType.IRON_GOLEM);

    public static final AbstractMorphType MAGMA_CUBE = new AbstractMorphType("magma-cube", MagmaCubeMorph.class, EntityType.MAGMA_CUBE);
    public static final AbstractMorphType MUSHROOM_COW = new AbstractMorphType("mushroom-cow", MushroomCowMorph.class, EntityType.MUSHROOM_COW);

    public static final AbstractMorphType OLAF = new AbstractMorphType("olaf", OlafMorph.class, EntityType.SNOWMAN);

    public static final AbstractMorphType PIG = new AbstractMorphType("", PigMorph.class, EntityType.PIG);
    public static final AbstractMorphType PIGMAN = new AbstractMorphType("pigman", PigmanMorph.class, EntityType.PIG_ZOMBIE);

    public static final AbstractMorphType SHEEP = new AbstractMorphType("sheep", SheepMorph.class, EntityType.SHEEP);
    public static final AbstractMorphType SKELETON = new AbstractMorphType("skeleton", SkeletonMorph.class, EntityType.SKELETON);
    public static final AbstractMorphType SLIME = new AbstractMorphType("slime", SlimeMorph.class, EntityType.SLIME);
    public static final AbstractMorphType SPIDER = new AbstractMorphType("spider", SpiderMorph.class, EntityType.SPIDER);
    public static final AbstractMorphType SQUID = new AbstractMorphType("squid", SquidMorph.class, EntityType.SQUID);

    public static final AbstractMorphType VILLAGER = new AbstractMorphType("villager", VillagerMorph.class, EntityType.VILLAGER);

    public static final AbstractMorphType WITCH = new AbstractMorphType("witch", WitchMorph.class, EntityType.WITCH);
    public static final AbstractMorphType WITHER = new AbstractMorphType("wither", WitherMorph.class, EntityType.WITHER);

    public static final AbstractMorphType ZOMBIE = new AbstractMorphType("zombie", ZombieMorph.class, EntityType.ZOMBIE);

    private final EntityType entityType;
    /**
     * Read once in the constructor, so changing the config afterwards does not change this value
     * for an existing type.
     */
    private final boolean ability;

    public AbstractMorphType(String name, Class clazz, EntityType entityType) {
        super(name, "morphs", clazz);
        this.entityType = entityType;
        // The path is built from the constructor's name argument: for example, "blaze" reads
        // "morphs.cosmetics.blaze.ability" from the "morphs" config. The inherited core must
        // already be set when the constants are created.
        this.ability = core.getConfigManager().getConfig("morphs").getBoolean("morphs.cosmetics." + name + ".ability");
    }

    @Override
    protected void register() {
        // Appends without checking for duplicates, so a type registered twice appears twice in
        // getTypes().
        TYPES.add(this);
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public boolean hasAbility() {
        return ability;
    }

    /**
     * Scans the list in registration order and compares getVariableName() with name using equals.
     * The first match wins and null is returned when nothing matches, so callers must handle a
     * null result.
     */
    public static AbstractMorphType getType(String name) {
        for (Object type : TYPES) {
            if (((AbstractMorphType) type).getVariableName().equals(name)) {
                return ((AbstractMorphType) type);
            }
        }
        return null;
    }

    /**
     * Returns the live registry list itself, not a copy, so anything a caller adds or removes
     * changes what getType() sees.
     */
    public static List getTypes() {
        return TYPES;
    }

    /**
     * Has no body. A call still forces class initialization, which constructs every constant
     * above.
     */
    public static void init() {
    }
}
