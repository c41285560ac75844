package app.ui;

import android.app.Activity;

/** Screen helpers for an activity. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Redraws the activity's screen, so that values just set show. */
    public static void refresh(Activity activity) {
        activity.getWindow().getDecorView().invalidate();
    }
}
