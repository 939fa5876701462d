package sv.file14.procosmetics;

import org.bukkit.util.Vector;

/**
 * Other names for {@link RandomUtil}'s rotation and random range.
 */
public final class VectorMath {

    private VectorMath() {
    }

    public static Vector rotateAroundAxisY(Vector v, double angle) {
        return RandomUtil.rotateAroundAxisY(v, angle);
    }

    public static double randomRange(double min, double max) {
        return RandomUtil.randomDouble(min, max);
    }
}
