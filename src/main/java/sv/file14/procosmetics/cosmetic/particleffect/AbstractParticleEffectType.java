/*
 * Registry of particle effect types under the "particle-effects" category, each pairing a config
 * key and effect class with a repeat delay. AbstractParticleEffect.onEquip() reads that delay
 * through getRepeatDelay() and uses it as the period of the effect's repeating task, so the number
 * set here controls how often an effect's onUpdate() is reached. register() collects types into
 * TYPES, getType() looks them up by variable name and getTypes() lists them. init() only forces
 * the constants to be created.
 */
package sv.file14.procosmetics.cosmetic.particleffect;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.AngelWingsEffect;
import sv.file14.procosmetics.AuraOfFlameEffect;
import sv.file14.procosmetics.BigHeartEffect;
import sv.file14.procosmetics.BlackHoleEffect;
import sv.file14.procosmetics.BloodHelixEffect;
import sv.file14.procosmetics.ColorfulTrailEffect;
import sv.file14.procosmetics.CrushedCandyCaneEffect;
import sv.file14.procosmetics.DemonTwistEffect;
import sv.file14.procosmetics.EmeraldTwirlEffect;
import sv.file14.procosmetics.EnchantedParticleEffect;
import sv.file14.procosmetics.FlameFlairyParticleEffect;
import sv.file14.procosmetics.FlameOfMagicParticleEffect;
import sv.file14.procosmetics.FlameOfTheDemonsParticleEffect;
import sv.file14.procosmetics.FlameRingsParticleEffect;
import sv.file14.procosmetics.FrostLordParticleEffect;
import sv.file14.procosmetics.InLoveEffect;
import sv.file14.procosmetics.LegendaryAuraEffect;
import sv.file14.procosmetics.MusicEffect;
import sv.file14.procosmetics.PartyTimeEffect;
import sv.file14.procosmetics.ProtectiveShieldEffect;
import sv.file14.procosmetics.RainCloudEffect;
import sv.file14.procosmetics.ShadowWalkEffect;
import sv.file14.procosmetics.SnowCloudEffect;
import sv.file14.procosmetics.StarEffect;
import sv.file14.procosmetics.TornadoEffect;
import sv.file14.procosmetics.UmbrellaEffect;
import sv.file14.procosmetics.VampireWingsEffect;
import sv.file14.procosmetics.YinAndYangEffect;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractParticleEffectType extends AbstractCosmeticType {
    /**
     * Initialized before the constants below because Java runs static initializers in textual
     * order. Holds types in registration order.
     */
    private static final List TYPES = new ArrayList();

    /**
     * Constants given an explicit delay use one of three values. 1 is used by blood-helix,
     * flame-of-magic, flame-of-the-demons, flame-rings, music and the EMERALD_TWIRL constant. 2 is
     * used by angel-wings, big-heart, in-love, legendary-aura, star and vampire-wings, and 5 by
     * shadow-walk. Every other constant uses the two-argument constructor and gets 0.
     */
    public static final AbstractParticleEffectType ANGEL_WINGS = new AbstractParticleEffectType("angel-wings", AngelWingsEffect.class, 2);
    public static final AbstractParticleEffectType AURA_OF_FLAME = new AbstractParticleEffectType("aura-of-flame", AuraOfFlameEffect.class);

    public static final AbstractParticleEffectType BIG_HEART = new AbstractParticleEffectType("big-heart", BigHeartEffect.class, 2);
    public static final AbstractParticleEffectType BLACK_HOLE = new AbstractParticleEffectType("black-hole", BlackHoleEffect.class);
    public static final AbstractParticleEffectType BLOOD_HELIX = new AbstractParticleEffectType("blood-helix", BloodHelixEffect.class, 1);

    public static final AbstractParticleEffectType COLORFUL_TRAIL = new AbstractParticleEffectType("colorful-trail", ColorfulTrailEffect.class);
    public static final AbstractParticleEffectType CRUSHED_CANDY_CANE = new AbstractParticleEffectType("crushed-candy-cane", CrushedCandyCaneEffect.class);

    public static final AbstractParticleEffectType DEMON_TWIST=new AbstractParticleEffectType("demon-twist",DemonTwistEffect.class);

    public static final AbstractParticleEffectType EMERALD_TWIRL = new AbstractParticleEffectType("", EmeraldTwirlEffect.class, 1);
    public static final AbstractParticleEffectType ENCHANTED = new AbstractParticleEffectType("enchanted", EnchantedParticleEffect.class);

    public static final AbstractParticleEffectType FLAME_FLAIRY = new AbstractParticleEffectType("flame-flairy", FlameFlairyParticleEffect.class);
    public static final AbstractParticleEffectType FLAME_OF_MAGIC = new AbstractParticleEffectType("flame-of-magic", FlameOfMagicParticleEffect.class, 1);
    public static final AbstractParticleEffectType FLAME_OF_THE_DEMONS = new AbstractParticleEffectType("flame-of-the-demons", FlameOfTheDemonsParticleEffect.class, 1);
    public static final AbstractParticleEffectType FLAME_RINGS = new AbstractParticleEffectType("flame-rings", FlameRingsParticleEffect.class, 1);
    public static final AbstractParticleEffectType FROST_LORD = new AbstractParticleEffectType("frost-lord", FrostLordParticleEffect.class);

    public static final AbstractParticleEffectType IN_LOVE=new AbstractParticleEffectType("in-love",InLoveEffect.class,2);

    public static final AbstractParticleEffectType LEGENDARY_AURA = new AbstractParticleEffectType("legendary-aura", LegendaryAuraEffect.class, 2);

    public static final AbstractParticleEffectType MUSIC = new AbstractParticleEffectType("music", MusicEffect.class, 1);

    public static final AbstractParticleEffectType PARTY_TIME = new AbstractParticleEffectType("party-time", PartyTimeEffect.class);
    public static final AbstractParticleEffectType PROTECTIVE_SHIELD=new AbstractParticleEffectType("protective-shield",ProtectiveShieldEffect.class);

    public static final AbstractParticleEffectType RAIN_CLOUD = new AbstractParticleEffectType("rain-cloud", RainCloudEffect.class);

    public static final AbstractParticleEffectType SHADOW_WALK = new AbstractParticleEffectType("shadow-walk", ShadowWalkEffect.class, 5);
    public static final AbstractParticleEffectType SNOW_CLOUD = new AbstractParticleEffectType("snow-cloud", SnowCloudEffect.class);
    public static final AbstractParticleEffectType STAR = new AbstractParticleEffectType("star", StarEffect.class, 2);

    public static final AbstractParticleEffectType TORNADO = new AbstractParticleEffectType("tornado", TornadoEffect.class);

    public static final AbstractParticleEffectType UMBRELLA=new AbstractParticleEffectType("umbrella",UmbrellaEffect.class);

    public static final AbstractParticleEffectType VAMPIRE_WINGS = new AbstractParticleEffectType("vampire-wings", VampireWingsEffect.class, 2);

    public static final AbstractParticleEffectType YIN_AND_YANG = new AbstractParticleEffectType("yin-and-yang", YinAndYangEffect.class);

    /**
     * Passed as the period argument of runTaskTimer in AbstractParticleEffect.onEquip(), with an
     * initial delay of 0. A larger value means the effect's run() is invoked less often.
     */
    private final int repeatDelay;

    public AbstractParticleEffectType(String name, Class clazz) {
        // Delegates with a repeat delay of 0, so the effect's timer is scheduled with a period of
        // 0.
        this(name, clazz, 0);
    }

    public AbstractParticleEffectType(String name, Class clazz, int repeatDelay) {
        super(name, "particle-effects", clazz);
        this.repeatDelay = repeatDelay;
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    /**
     * Returned unchanged with no lower bound applied, so a 0 from the short constructor reaches
     * runTaskTimer as is.
     */
    public int getRepeatDelay() {
        return repeatDelay;
    }

    /**
     * Scans TYPES in order and returns the first type whose getVariableName() equals name, or null
     * if none does. When several types match, only the earliest registered one can be found.
     */
    public static AbstractParticleEffectType getType(String name) {
        for (Object type : TYPES) {
            if (((AbstractParticleEffectType) type).getVariableName().equals(name)) {
                return ((AbstractParticleEffectType) type);
            }
        }
        return null;
    }

    /**
     * Exposes the live list, not a copy, so callers that modify it change the registry.
     */
    public static List getTypes() {
        return TYPES;
    }

    /**
     * Has no body. Calling it forces class initialization and so creates all the constants above.
     */
    public static void init() {
    }
}
