/*
 * Registry of mount cosmetic types under the "mounts" category. Each constant ties a config key
 * and mount class to the Bukkit EntityType that backs it. Constructing a constant hands name,
 * category and class to AbstractCosmeticType, and register() collects each type into TYPES.
 * getType() searches that list by variable name and getTypes() exposes it. init() has no body;
 * calling it just forces the static constants to be built.
 */
package sv.file14.procosmetics.cosmetic.mount;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

import sv.file14.procosmetics.BabyReindeerMount;
import sv.file14.procosmetics.CaveSpiderMount;
import sv.file14.procosmetics.ClumsyMuleMount;
import sv.file14.procosmetics.DecrepitWarhorseMount;
import sv.file14.procosmetics.EtherealDragonMount;
import sv.file14.procosmetics.FrostySnowmanMount;
import sv.file14.procosmetics.GlacialSteedMount;
import sv.file14.procosmetics.HypeTrainMount;
import sv.file14.procosmetics.InfernalHorrorMount;
import sv.file14.procosmetics.LovelySheepMount;
import sv.file14.procosmetics.MoltenSnakeMount;
import sv.file14.procosmetics.PirateShipMount;
import sv.file14.procosmetics.RudolfMount;
import sv.file14.procosmetics.SlimeMount;
import sv.file14.procosmetics.UnicornMount;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.ServerVersion;
import sv.file14.procosmetics.VersionCheck;

public class AbstractMountType extends AbstractCosmeticType {
    /**
     * Must stay above the constants so it is initialized before any of them is constructed. Holds
     * types in registration order.
     */
    private static final List TYPES = new ArrayList();

    public static final AbstractMountType BABY_REINDEER = new AbstractMountType("baby-reindeer", BabyReindeerMount.class, EntityType.HORSE);
    public static final AbstractMountType CAVE_SPIDER = new AbstractMountType("cave-spider", CaveSpiderMount.class, EntityType.CAVE_SPIDER);
    /**
     * Chosen once, when the class initializes: MULE when
     * VersionCheck.supports(ServerVersion.HORSE_TYPES) is true, otherwise HORSE. The next two
     * constants use the same check to choose ZOMBIE_HORSE and SKELETON_HORSE.
     */
    public static final AbstractMountType CLUMSY_MULE = new AbstractMountType("clumsy-mule", ClumsyMuleMount.class, VersionCheck.supports(ServerVersion.HORSE_TYPES) ? EntityType.MULE : EntityType.HORSE);
    public static final AbstractMountType DECREPIT_WARHORSE = new AbstractMountType("decrepit-warhorse", DecrepitWarhorseMount.class, VersionCheck.supports(ServerVersion.HORSE_TYPES) ? EntityType.ZOMBIE_HORSE : EntityType.HORSE);
    public static final AbstractMountType ETHEREAL_DRAGON = new AbstractMountType("ethereal-dragon", EtherealDragonMount.class, EntityType.ENDER_DRAGON);
    public static final AbstractMountType FROSTY_SNOWMAN = new AbstractMountType("frosty-snowman", FrostySnowmanMount.class, EntityType.SNOWMAN);
    public static final AbstractMountType GLACIAL_STEED = new AbstractMountType("glacial-steed", GlacialSteedMount.class, EntityType.HORSE);
    public static final AbstractMountType HYPE_TRAIN = new AbstractMountType("hype-train", HypeTrainMount.class, EntityType.MINECART);
    public static final AbstractMountType INFERNAL_HORROR = new AbstractMountType("infernal-horror", InfernalHorrorMount.class, VersionCheck.supports(ServerVersion.HORSE_TYPES) ? EntityType.SKELETON_HORSE : EntityType.HORSE);
    public static final AbstractMountType LOVELY_SHEEP = new AbstractMountType("lovely-sheep", LovelySheepMount.class, EntityType.SHEEP);
    public static final AbstractMountType MOLTEN_SNAKE = new AbstractMountType("molten-snake", MoltenSnakeMount.class, EntityType.MAGMA_CUBE);
    public static final AbstractMountType PIRATE_SHIP = new AbstractMountType("pirate-ship", PirateShipMount.class, EntityType.BOAT);
    public static final AbstractMountType RUDOLF = new AbstractMountType("rudolf", RudolfMount.class, EntityType.HORSE);
    public static final AbstractMountType SLIME = new AbstractMountType("slime", SlimeMount.class, EntityType.SLIME);
    public static final AbstractMountType UNICORN = new AbstractMountType("unicorn", UnicornMount.class, EntityType.HORSE);

    /**
     * Unlike the morph registry, mounts use org.bukkit.entity.EntityType directly and read no
     * per-type flag from config.
     */
    private final EntityType entityType;

    public AbstractMountType(String name, Class clazz, EntityType entityType) {
        super(name, "mounts", clazz);
        this.entityType = entityType;
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    public EntityType getEntityType() {
        return entityType;
    }

    /**
     * Returns the first registered type whose getVariableName() equals name, or null when none
     * does. The cast is needed because TYPES is a raw List.
     */
    public static AbstractMountType getType(String name) {
        for (Object type : TYPES) {
            if (((AbstractMountType) type).getVariableName().equals(name)) {
                return (AbstractMountType) type;
            }
        }
        return null;
    }

    /**
     * Hands out the backing list itself, so changes made by callers affect later lookups.
     */
    public static List getTypes() {
        return TYPES;
    }

    public static void init() {}
}
