/*
 * The three getters return the same shared array, which starts empty, and nothing in this class
 * ever replaces it.
 */
package sv.file14.procosmetics;

/**
 * Static guard: its normal value is non-null.
 */
public final class ConfigKeys {

    private static String[] keys = new String[0];

    private ConfigKeys() {
    }

    public static String[] get() {
        return keys;
    }

    public static String[] getKeys() {
        return keys;
    }

    public static String[] getFlowState() {
        return keys;
    }
}
