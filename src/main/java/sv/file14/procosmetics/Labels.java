package sv.file14.procosmetics;

/**
 * Static guard: its normal value is non-null.
 */
public final class Labels {

    private static String label = "";

    private Labels() {
    }

    public static String getLabel() {
        return label;
    }

    public static String isForcedClean() {
        return label;
    }
}
