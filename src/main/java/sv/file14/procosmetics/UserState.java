package sv.file14.procosmetics;

/**
 * Static guard (not a player's state): normal is isWalking() true, isSneaking() false.
 */
public final class UserState {

    private static boolean flag;

    private UserState() {
    }

    public static boolean isSneaking() {
        return flag;
    }

    public static boolean isWalking() {
        return !flag;
    }
}
