/*
 * Converts density-independent units to physical pixels for the current screen.
 */
package app.units;

import android.content.Context;

public final class DisplayUnits {
    private DisplayUnits() {
    }

    // dp to pixels
    public static float toPixels(Context context, int dp) {
        // The result is not rounded. With a density of 2.0, 16 dp gives 32.0 pixels, and with 1.5
        // it gives 24.0.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
