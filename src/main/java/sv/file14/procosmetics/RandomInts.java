package sv.file14.procosmetics;

/**
 * Another name for {@link RandomUtil#randomDouble(double, double)}.
 */
public final class RandomInts {

    private RandomInts() {
    }

    public static double between(double min, double max) {
        return RandomUtil.randomDouble(min, max);
    }
}
