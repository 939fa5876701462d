package sv.file14.procosmetics.cosmetic.arroweffect;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BloodyArrowEffect;
import sv.file14.procosmetics.CandyCaneArrowEffect;
import sv.file14.procosmetics.ConfettiArrowEffect;
import sv.file14.procosmetics.EnchantedArrowEffect;
import sv.file14.procosmetics.FlameArrowEffect;
import sv.file14.procosmetics.FrostLordArrowEffect;
import sv.file14.procosmetics.GreenArrowEffect;
import sv.file14.procosmetics.LavaArrowEffect;
import sv.file14.procosmetics.LoveArrowEffect;
import sv.file14.procosmetics.MagicalArrowEffect;
import sv.file14.procosmetics.MusicArrowEffect;
import sv.file14.procosmetics.RainArrowEffect;
import sv.file14.procosmetics.ShadowArrowEffect;
import sv.file14.procosmetics.SparklyArrowEffect;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

/**
 * {@link AbstractCosmeticType} list arrow effect {@code AbstractArrowEffectType}
 */
public class AbstractArrowEffectType extends AbstractCosmeticType {

    /**
     * {@code TYPES} Arrow effect types
     */
    private static final List TYPES = new ArrayList<>();

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Bloody Arrow effect
     */
    public static final AbstractArrowEffectType
        BLOODY_ARROWS = new AbstractArrowEffectType("bloody-arrows", BloodyArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Candy Cane effect
     */
    public static final AbstractArrowEffectType
        CANDY_CANE_ARROWS = new AbstractArrowEffectType("candy-cane-arrows", CandyCaneArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Confetti Arrow effect
     */
    public static final AbstractArrowEffectType
        CONFETTI_ARROWS = new AbstractArrowEffectType("confetti-arrows", ConfettiArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Enchanted Arrow effect
     */
    public static final AbstractArrowEffectType
        ENCHANTED_ARROWS = new AbstractArrowEffectType("enchanted-arrows", EnchantedArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Flame Arrow effect
     */
    public static final AbstractArrowEffectType
        FLAME_ARROWS = new AbstractArrowEffectType("flame-arrows", FlameArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Frost Lord Arrows effect
     */
    public static final AbstractArrowEffectType
        FROST_LORD_ARROWS = new AbstractArrowEffectType("frost-lord-arrows", FrostLordArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Green Arrows
     */
    public static final AbstractArrowEffectType
        GREEN_ARROWS = new AbstractArrowEffectType("green-arrows", GreenArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Lava Arrow effect
     */
    public static final AbstractArrowEffectType
        LAVA_ARROWS = new AbstractArrowEffectType("lava-arrows", LavaArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Love Arrow effect
     */
    public static final AbstractArrowEffectType
        LOVE_ARROWS = new AbstractArrowEffectType("love-arrows", LoveArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Magical Arrow effect
     */
    public static final AbstractArrowEffectType
        MAGICAL_ARROWS = new AbstractArrowEffectType("magical-arrows", MagicalArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Music Arrow effect
     */
    public static final AbstractArrowEffectType
        MUSIC_ARROWS = new AbstractArrowEffectType("music-arrows", MusicArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Rain Arrow effect
     */
    public static final AbstractArrowEffectType
        RAIN_ARROWS = new AbstractArrowEffectType("rain-arrows", RainArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Shadow Arrow effect
     */
    public static final AbstractArrowEffectType
        SHADOW_ARROWS = new AbstractArrowEffectType("shadow-arrows", ShadowArrowEffect.class);

    /**
     * {@link AbstractCosmeticType#AbstractCosmeticType(String, String, Class)} Sparkly Arrow effect
     */
    public static final AbstractArrowEffectType
        SPARKLY_ARROWS = new AbstractArrowEffectType("sparkly-arrows", SparklyArrowEffect.class);

    /**
     * Loads Arrow Effect Types into memory.
     */
    public static void init() { }

    /**
     * @param variableName - the variable name.
     * @param cosmeticClass - what cosmetic class.
     */
    public AbstractArrowEffectType(final String variableName, Class cosmeticClass) {
        // Every arrow effect type shares the "arrow-effects" category key. The variable name is
        // the key getType searches for.
        super(variableName, "arrow-effects", cosmeticClass);
    }

    /**
     * This method is used to register cosmetics for future use.
     */
    @Override protected void register() {
        // Appends with no duplicate check. If two types share a variable name, both are kept and
        // getType returns the one added first.
        TYPES.add(this);
    }

    /**
     * Get a cosmetic type and cast it to an abstract arrow effect type.
     *
     * @param variableName - the variable name.
     *
     * @return Arrow effect type.
     */
    public static AbstractArrowEffectType getType(final String variableName) {
        // Linear scan in registration order. The match is exact and case sensitive, and null is
        // returned when no type matches.
        AbstractArrowEffectType result = null;

        for (AbstractArrowEffectType type : (List<AbstractArrowEffectType>) TYPES) {
            if (type.getVariableName().equals(variableName)) {
                result = type;
                break;
            }
        }

        return result;
    }

    /**
     * Gets the list of arrow effect types.
     *
     * @return The list of arrow effect types.
     */
    public static List getTypes() {
        // This returns the registry list itself, not a copy, so changes made by callers alter the
        // registry.
        return TYPES;
    }
}
