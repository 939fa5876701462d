/*
 * Registry of pet cosmetic types: each constant pairs a config name with a pet class, the entity
 * type to spawn and a baby flag, and is collected into a shared static list. Calling init() builds
 * the constants; getType then resolves a name against that list and getTypes exposes it.
 */
package sv.file14.procosmetics.cosmetic.pet;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

import sv.file14.procosmetics.BodyGuardPet;
import sv.file14.procosmetics.CalfPet;
import sv.file14.procosmetics.CaveSpiderPet;
import sv.file14.procosmetics.ColorfulLambPet;
import sv.file14.procosmetics.EasterBunnyPet;
import sv.file14.procosmetics.ElfPet;
import sv.file14.procosmetics.KittenPet;
import sv.file14.procosmetics.MushroomCalfPet;
import sv.file14.procosmetics.PiggyPet;
import sv.file14.procosmetics.PuppyPet;
import sv.file14.procosmetics.SantaClausPet;
import sv.file14.procosmetics.SilverfishPet;
import sv.file14.procosmetics.VillagerPet;
import sv.file14.procosmetics.ZombieVillagerPet;
import sv.file14.procosmetics.ServerVersion;
import sv.file14.procosmetics.VersionCheck;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractPetType extends AbstractCosmeticType {

    /**
     * Declared before the constants because static fields initialize in textual order, so the list
     * already exists when any constant calls register().
     */
    private static final List<AbstractPetType> TYPES = new ArrayList<>();

    public static final AbstractPetType BODY_GUARD = new AbstractPetType("body-guard", BodyGuardPet.class, EntityType.IRON_GOLEM, false);
    public static final AbstractPetType CALF = new AbstractPetType("calf", CalfPet.class, EntityType.COW, true);
    public static final AbstractPetType CAVE_SPIDER = new AbstractPetType("cave-spider", CaveSpiderPet.class, EntityType.CAVE_SPIDER, false);
    public static final AbstractPetType COLORFUL_LAMB = new AbstractPetType("colorful-lamb", ColorfulLambPet.class, EntityType.SHEEP, true);
    public static final AbstractPetType EASTER_BUNNY = new AbstractPetType("easter-bunny", EasterBunnyPet.class, EntityType.RABBIT, true);
    public static final AbstractPetType ELF = new AbstractPetType("", ElfPet.class, EntityType.ZOMBIE, true);
    public static final AbstractPetType KITTEN = new AbstractPetType("kitten", KittenPet.class, EntityType.OCELOT, true);
    public static final AbstractPetType MUSHROOM_CALF = new AbstractPetType("mushroom-calf", MushroomCalfPet.class, EntityType.MUSHROOM_COW, true);
    public static final AbstractPetType PIGGY = new AbstractPetType("piggy", PiggyPet.class, EntityType.PIG, true);
    public static final AbstractPetType PUPPY = new AbstractPetType("puppy", PuppyPet.class, EntityType.WOLF, true);
    public static final AbstractPetType SANTA_CLAUS = new AbstractPetType("santa-claus", SantaClausPet.class, EntityType.ZOMBIE, false);
    public static final AbstractPetType SILVERFISH = new AbstractPetType("silverfish", SilverfishPet.class, EntityType.SILVERFISH, false);
    public static final AbstractPetType VILLAGER = new AbstractPetType("villager", VillagerPet.class, EntityType.VILLAGER, true);
    /**
     * Servers at 1.11 or newer get the dedicated zombie villager entity, older ones a plain
     * zombie; this is decided once, when the class initializes.
     */
    public static final AbstractPetType ZOMBIE_VILLAGER = new AbstractPetType("zombie-villager", ZombieVillagerPet.class, (VersionCheck.isAtLeast(ServerVersion.V1_11) ? EntityType.ZOMBIE_VILLAGER : EntityType.ZOMBIE), true);

    private final EntityType entityType;
    private final boolean baby;

    /**
     * Has no body: calling any static method forces class initialization, which constructs every
     * constant above.
     */
    public static void init() {}

    public AbstractPetType(String name, Class petClass, EntityType entityType, boolean baby) {
        super(name, "pets", petClass);
        this.entityType = entityType;
        this.baby = baby;
    }

    @Override
    protected void register() {
        // Appends without a duplicate check, so two types with the same variable name both stay
        // listed and getType returns the earlier one.
        TYPES.add(this);
    }

    public EntityType getEntityType() {
        return this.entityType;
    }

    public boolean isBaby() {
        return this.baby;
    }

    /**
     * Linear scan in registration order comparing getVariableName() to the argument; returns null
     * when nothing matches, so callers must handle null.
     */
    public static AbstractPetType getType(String name) {
        for (AbstractPetType petType : TYPES)
            if (petType.getVariableName().equals(name))
                return petType;
        return null;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes affect every later lookup.
     */
    public static List<AbstractPetType> getTypes() {
        return TYPES;
    }
}
