/*
 * Registry of death-effect types. Each constant pairs a config key with the cosmetic class that
 * implements it and passes the category name "death-effects" to the superclass. register() appends
 * a type to the shared TYPES list, which getType searches and getTypes exposes. init() has an
 * empty body, so calling it only forces the class to load, which builds every constant below.
 */
package sv.file14.procosmetics.cosmetic.deatheffect;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BloodyDeathEffect;
import sv.file14.procosmetics.CandyCaneDeathEffect;
import sv.file14.procosmetics.ConfettiDeathEffect;
import sv.file14.procosmetics.EnchantedDeathEffect;
import sv.file14.procosmetics.FallOfTheFrostLordDeathEffect;
import sv.file14.procosmetics.FlameDeathEffect;
import sv.file14.procosmetics.LastLoveDeathEffect;
import sv.file14.procosmetics.LavaDeathEffect;
import sv.file14.procosmetics.LightningDeathEffect;
import sv.file14.procosmetics.MagicalDeathEffect;
import sv.file14.procosmetics.MusicalDeathEffect;
import sv.file14.procosmetics.ShadowDeathEffect;
import sv.file14.procosmetics.SparklyDeathEffect;
import sv.file14.procosmetics.WetDeathEffect;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractDeathEffectType extends AbstractCosmeticType {

    /**
     * A raw list shared by all death-effect types. Entries keep the order in which register() was
     * called.
     */
    private static final List TYPES = new ArrayList();

    /**
     * Static fields initialize top to bottom, so TYPES above is already a non-null list while
     * these constants are constructed.
     */
    public static final AbstractDeathEffectType BLOODY_DEATH = new AbstractDeathEffectType("bloody-death", BloodyDeathEffect.class);
    public static final AbstractDeathEffectType CANDY_CANE_REMAINS = new AbstractDeathEffectType("candy-cane-remains", CandyCaneDeathEffect.class);
    public static final AbstractDeathEffectType CONFETTI_DEATH = new AbstractDeathEffectType("confetti-death", ConfettiDeathEffect.class);
    public static final AbstractDeathEffectType ENCHANTED_DEATH = new AbstractDeathEffectType("enchanted-death", EnchantedDeathEffect.class);
    public static final AbstractDeathEffectType FLAME_DEATH = new AbstractDeathEffectType("flame-death", FlameDeathEffect.class);
    public static final AbstractDeathEffectType FALL_OF_THE_FROST_LORD = new AbstractDeathEffectType("fall-of-the-frost-lord", FallOfTheFrostLordDeathEffect.class);
    public static final AbstractDeathEffectType LAVA_DEATH = new AbstractDeathEffectType("lava-death", LavaDeathEffect.class);
    public static final AbstractDeathEffectType LIGHTNING_DEATH = new AbstractDeathEffectType("lightning-death", LightningDeathEffect.class);
    public static final AbstractDeathEffectType MAGICAL_DEATH = new AbstractDeathEffectType("magical-death", MagicalDeathEffect.class);
    public static final AbstractDeathEffectType LAST_LOVE = new AbstractDeathEffectType("last-love", LastLoveDeathEffect.class);
    public static final AbstractDeathEffectType MUSICAL_DEATH = new AbstractDeathEffectType("musical-death", MusicalDeathEffect.class);
    public static final AbstractDeathEffectType WET_DEATH = new AbstractDeathEffectType("wet-death", WetDeathEffect.class);
    public static final AbstractDeathEffectType SPARKLY_DEATH = new AbstractDeathEffectType("sparkly-death", SparklyDeathEffect.class);
    public static final AbstractDeathEffectType SHADOW_DEATH = new AbstractDeathEffectType("shadow-death", ShadowDeathEffect.class);

    public static void init() {}

    /**
     * variableName is the key that getType later compares against. clazz is the cosmetic class
     * tied to this type.
     */
    public AbstractDeathEffectType(String variableName, Class clazz){
        super(variableName, "death-effects", clazz);
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    /**
     * Linear search in list order, so the first registered type with an equal name wins if two
     * share a name. A name with no match, such as "unknown", returns null, and callers must handle
     * that.
     */
    public static AbstractDeathEffectType getType(String variableName) {
        // This cast is unchecked. It holds because register() is the only code shown that adds to
        // TYPES, and it always adds an AbstractDeathEffectType.
        for (AbstractDeathEffectType type : (List<AbstractDeathEffectType>) TYPES) {
            if(type.getVariableName().equals(variableName)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the registry list itself rather than a copy, so anything a caller adds or removes
     * changes what getType sees.
     */
    public static List getTypes() {
        return TYPES;
    }
}
