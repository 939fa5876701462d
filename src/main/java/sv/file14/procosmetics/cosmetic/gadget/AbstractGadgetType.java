/*
 * Defines the four gadget types, each with a cool-down in seconds read from '<path>.cooldown' in
 * the gadgets config. Each also has a flag telling AbstractGadget whether using the item starts
 * that cool-down. No static block reads the config's key list, so only these constants exist as
 * gadgets.
 */
package sv.file14.procosmetics.cosmetic.gadget;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BombmanGadget;
import sv.file14.procosmetics.ChickenParachuteGadget;
import sv.file14.procosmetics.ConfettiGadget;
import sv.file14.procosmetics.GrapplingHookGadget;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractGadgetType extends AbstractCosmeticType {

    /**
     * Declared first, because each constant's constructor adds to it through register().
     */
    private static final List<AbstractGadgetType> TYPES = new ArrayList<>();

    // Bombman starts its cool-down itself when the bombs go off; the hook works through the fishing events.
    public static final AbstractGadgetType BOMBMAN = new AbstractGadgetType("bombman", BombmanGadget.class, false);
    public static final AbstractGadgetType CHICKEN_PARACHUTE = new AbstractGadgetType("chicken-parachute", ChickenParachuteGadget.class, true);
    public static final AbstractGadgetType CONFETTI = new AbstractGadgetType("confetti", ConfettiGadget.class, true);
    public static final AbstractGadgetType GRAPPLING_HOOK = new AbstractGadgetType("grappling-hook", GrapplingHookGadget.class, false);

    private final double cooldown;
    private final boolean cooldownOnInteract;

    public AbstractGadgetType(String name, Class clazz, boolean cooldownOnInteract) {
        super(name, "gadgets", clazz);
        // For 'confetti' the key read is 'gadgets.cosmetics.confetti.cooldown'; it is read through
        // the accessor's underlying config.
        this.cooldown = core.getConfigManager().getConfig("gadgets").getConfig().getDouble(getCosmeticConfigPath() + ".cooldown");
        // When true, AbstractGadget sets the cool-down right after onInteract() returns.
        this.cooldownOnInteract = cooldownOnInteract;
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    /**
     * @return The cool-down in seconds.
     */
    public double getCooldown() {
        return cooldown;
    }

    public boolean isCooldownOnInteract() {
        return cooldownOnInteract;
    }

    public static AbstractGadgetType getType(String name) {
        // Case-sensitive match on the config key, so 'confetti' finds CONFETTI.
        for (AbstractGadgetType type : TYPES)
            if (type.getVariableName().equals(name))
                return type;
        return null;
    }

    public static List<AbstractGadgetType> getTypes() {
        return TYPES;
    }

    public static void init() {
    }
}
