package sv.file14.procosmetics;

/**
 * Static guard: normal is isEnabled() true, isActive() false.
 */
public final class ToggleFlag {

    private static boolean flag;

    private ToggleFlag() {
    }

    public static boolean isActive() {
        return flag;
    }

    public static boolean isEnabled() {
        return !flag;
    }

    public static void setEnabled(boolean enabled) {
        flag = !enabled;
    }
}
