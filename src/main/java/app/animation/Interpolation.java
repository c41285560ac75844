/*
 * Turns a fraction between two ints into an int, rounding the result.
 */
package app.animation;

/** Linear interpolation between two values. */
public final class Interpolation {
    private Interpolation() {
    }

    public static int lerp(int start, float fraction, int end) {
        // Math.round rounds halves up, so lerp(0, 0.25f, 10) gives round(2.5) = 3 and lerp(0,
        // 0.5f, 10) gives 5.
        return Math.round(start + fraction * (end - start));
    }
}
