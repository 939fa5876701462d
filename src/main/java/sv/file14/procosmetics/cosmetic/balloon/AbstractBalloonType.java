package sv.file14.procosmetics.cosmetic.balloon;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.ConfigAccessor;
import sv.file14.procosmetics.DiscoBalloonEffect;
import sv.file14.procosmetics.ItemBuilder;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.nms.EntityType;

/**
 * {@link AbstractCosmeticType} list balloon {@code AbstractBalloonType}
 */
public class AbstractBalloonType extends AbstractCosmeticType {

    /** {@code TYPES} Balloon types */
    private static final List TYPES = new ArrayList<>();

    /**
     * Disco balloon.
     */
    public static final AbstractBalloonType DISCO = new AbstractBalloonType("disco", DiscoBalloonEffect.class, EntityType.ARMOR_STAND, false);

    static {
        // This block reads its config through core, so core must already be set when the class is
        // first initialised, for example by calling init().
        ConfigAccessor config = core.getConfigManager().getConfig("balloons");

        // Only the direct child keys of "balloons.cosmetics" are read. Each key becomes a
        // balloon's variable name.
        for (String key : config.getConfigurationSection("balloons.cosmetics").getKeys(false)) {
            String path = "balloons.cosmetics." + key + ".";

            // PIG is the fallback. valueOf throws for a null or unknown name; that is caught here,
            // a warning is logged and PIG is kept.
            EntityType type = EntityType.PIG;
            try {
                type = EntityType.valueOf(config.getString(path + "entity"));
            } catch (Exception e) {
                core.getLogger().warning("The entity for the " + key + " cosmetic does not exist! " +
                        "Please change to a valid entity.");
            }

            boolean baby = config.getBoolean(path + "baby");

            // "disco" already exists as DISCO, with its own class and an armor stand, so building
            // it again here would register a second type with the same name.
            if (key.equals("disco")) continue;

            new AbstractBalloonType(key, type, baby);
        }
    }

    /**
     * Loads balloon types into memory.
     */
    public static void init() { }

    /** {@code entityType} Entity of the balloon mount */
    private final EntityType entityType;

    /** {@code baby} whether the balloon entity is a baby */
    private final boolean baby;

    /**
     * Config-defined balloons use BalloonCosmetic as their cosmetic class.
     */
    public AbstractBalloonType(final String variableName, final EntityType entityType, final boolean baby) {
        this(variableName, BalloonCosmetic.class, entityType, baby);
    }

    /**
     * All balloon types share the "balloons" category key.
     */
    public AbstractBalloonType(final String variableName, Class cosmeticClass, final EntityType entityType, final boolean baby) {
        super(variableName, "balloons", cosmeticClass);

        this.entityType = entityType;
        this.baby = baby;
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    /**
     * This method is responsible for loading an {@link ItemBuilder}
     *
     * @return a new custom item builder
     */
    @Override
    protected ItemBuilder loadItemBuilder(final ConfigAccessor config) {
        String texture = config.getString(getCosmeticConfigPath() + ".texture");

        // When the texture entry holds "missing-string", the builder is made without a texture.
        // Otherwise the texture is passed on.
        return texture.equals("missing-string") ? new ItemBuilder(config, this.name,
                getCosmeticConfigPath()) : new ItemBuilder(config, this.name, getCosmeticConfigPath(), texture);
    }

    /**
     * This returns the entity of the balloon mount
     * @return entityType of the balloon mount
     */
    public EntityType getEntityType() {
        return this.entityType;
    }

    /**
     * This returns whether the balloon is baby form
     * @return baby boolean
     */
    public boolean isBaby() {
        return this.baby;
    }

    /**
     * Get a cosmetic type and cast it to an abstract balloon type.
     *
     * @param variableName - the variable name.
     *
     * @return Balloon type.
     */
    public static AbstractBalloonType getType(final String variableName) {
        AbstractBalloonType result = null;

        for (AbstractBalloonType type : (List<AbstractBalloonType>) TYPES) {
            if (type.getVariableName().equals(variableName)) {
                result = type;
                break;
            }
        }

        return result;
    }

    /**
     * Gets list of Balloon Types
     *
     * @return list of balloon types
     */
    public static List getTypes() {
        return TYPES;
    }
}
