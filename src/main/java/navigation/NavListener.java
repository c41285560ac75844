/*
 * Keeps the bottom bar's checked item in step with the current navigation destination. On each
 * change, it walks up from the new destination through its parent graphs and checks the first menu
 * item whose id matches. The bar is held weakly so this listener does not keep it alive. Once the
 * bar is gone, the listener removes itself.
 */
package navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Checks the bottom item that matches the new destination (or one of its parents); removes itself
 * once the bottom bar is gone.
 */
public final class NavListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> barReference;
    public final NavController navController;

    public NavListener(WeakReference<NavigationBarView> barReference, NavController navController) {
        this.barReference = barReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The stored controller is passed here instead of the callback's argument, so removal
        // always targets the controller this listener was built for.
        onDestinationChanged(navController, destination);
    }

    public void onDestinationChanged(NavController controller, NavDestination destination) {
        NavigationBarView bar = barReference.get();
        // A cleared reference means the bar was collected. Unregistering stops further calls that
        // could do nothing.
        if (bar == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = bar.getMenu();
        // Menu items are the outer loop, so when several items match, the earliest item wins. For
        // each item, the destination and then each of its parents are compared. A destination
        // inside a nested graph whose id equals an item's id checks that item. With no match, the
        // current check stays as it is.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    return;
                }
            }
        }
    }
}
