package b1;

import android.app.Activity;

import androidx.navigation.Navigation;

import i0.C_2;

/**
 * The app's short name for AndroidX's Navigation: h is findNavController(activity, viewId).
 */
public final class b_2 {
    private b_2() {
    }

    public static C_2 h(Activity activity, int viewId) {
        return new C_2(Navigation.findNavController(activity, viewId));
    }
}
