package i0;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

/**
 * The app's short name for AndroidX's NavController: a thin wrapper that hands each call to the
 * real controller.
 */
public class C_2 {
    public final NavController controller;

    public C_2(NavController controller) {
        this.controller = controller;
    }

    // navigate(resId, args, navOptions)
    public final void j(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }

    // navigate(directions)
    public final void k(NavDirections directions) {
        controller.navigate(directions);
    }

    // navigateUp()
    public final boolean m() {
        return controller.navigateUp();
    }
}
