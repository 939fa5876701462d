/*
 * Float versions of PI, degree-to-radian conversion, sine and cosine, built on Math's double
 * functions and cast back to float.
 */
package sv.file14.procosmetics;

/**
 * Float trigonometry for particle shapes.
 */
public final class TrigMath {

    public static final float PI = (float) Math.PI;

    private TrigMath() {
    }

    public static float toRadians(float degrees) {
        // E.g. 180 degrees gives PI.
        return degrees * (PI / 180f);
    }

    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }
}
