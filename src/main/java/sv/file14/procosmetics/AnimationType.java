package sv.file14.procosmetics;

import java.util.Locale;

import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureChestStation;
import sv.file14.procosmetics.user.User;

/**
 * The treasure opening animations, one per effect class.
 */
public enum AnimationType {
    CHEST_SMOKE,
    CHEST_SPIRAL,
    ENDER_CHEST_RING;

    public static final AnimationType DEFAULT = CHEST_SMOKE;

    /**
     * The animation a config names ("default", or a constant's name in any case with '-' for '_'); throws on an
     * unknown or null name.
     */
    public static AnimationType fromName(final String name) {
        if (name.equalsIgnoreCase("default"))
            return DEFAULT;
        return valueOf(name.toUpperCase(Locale.ROOT).replace('-', '_'));
    }

    public TreasureEffect create(final Core core, final TreasureChestStation station, final Treasure treasure, final User user) {
        return switch (this) {
            case CHEST_SMOKE -> new ChestSmokeEffect(core, station, treasure, user);
            case CHEST_SPIRAL -> new ChestSpiralEffect(core, station, treasure, user);
            case ENDER_CHEST_RING -> new EnderChestRingEffect(core, station, treasure, user);
        };
    }
}
