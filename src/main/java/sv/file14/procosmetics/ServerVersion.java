package sv.file14.procosmetics;

/**
 * Minecraft versions by minor number (1.x), and the version ranges the code checks by name.
 */
public enum ServerVersion {

    V1_8(8), V1_9(9), V1_10(10), V1_11(11), V1_12(12), V1_13(13), V1_14(14), V1_15(15), V1_16(16),
    // 1.9+: the Particle API and the leash lift of balloons
    ALTERNATIVE(9), BASELINE(9),
    // 1.11+: donkeys, mules and zombie/skeleton horses are entity types of their own
    HORSE_TYPES(11), DONKEY_TYPE(11),
    // 1.13+: the flattened materials, BlockData and the modern particles
    MODERN(13),
    // before 1.13: the old event signatures reached by reflection
    LEGACY(8, 12);

    private final int minor;
    private final int maxMinor;

    ServerVersion(int minor) {
        this(minor, minor);
    }

    ServerVersion(int minor, int maxMinor) {
        this.minor = minor;
        this.maxMinor = maxMinor;
    }

    public int getMinor() {
        return minor;
    }

    public int getMaxMinor() {
        return maxMinor;
    }
}
