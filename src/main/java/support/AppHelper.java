package support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import callbacks.ConditionCallback;

/**
 * Holds two values (a screen's root and overlay, or the preferences and their editor), and
 * installs the splash screen for the activity it is made with.
 */
public class AppHelper {
    public final Object first;
    public final Object second;

    public AppHelper(Activity activity) {
        this.first = null;
        this.second = null;
    }

    public AppHelper(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** The app's preferences (first) and an editor of them (second). */
    public static AppHelper prefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return new AppHelper(0, preferences, preferences.edit());
    }

    /** Before Android 12 the launch theme is the splash itself. */
    public void installSplash() {
    }

    /** The splash's condition (20) has nothing to wait for: the splash goes at once. */
    public void setKeepOnScreenCondition(ConditionCallback condition) {
    }
}
