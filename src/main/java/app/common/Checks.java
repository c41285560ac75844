/*
 * Throws IllegalArgumentException when a condition fails.
 */
package app.common;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 0 passes, while -1 throws with "value is negative".
     */
    public static void requireNonNegative(int value) {
        require(value >= 0, "value is negative");
    }
}
