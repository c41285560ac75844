package navlookup;

import android.app.Activity;

import androidx.navigation.Navigation;

import navigation.ScreenNavigator;

/** Finds the navigator of the nav host with the given view id in an activity. */
public final class NavLookup {
    private NavLookup() {
    }

    public static ScreenNavigator findNavigator(Activity activity, int viewId) {
        return new ScreenNavigator(Navigation.findNavController(activity, viewId));
    }
}
