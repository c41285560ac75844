/*
 * Makes a tapped bottom-navigation item move the NavController to the destination whose id equals
 * the item's id.
 */
package listeners;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/** A tapped bottom item navigates to the destination of the same id. */
public final class ItemSelectListener implements NavigationBarView.OnItemSelectedListener {
    public final NavController navController;
    public final int kind;

    public ItemSelectListener(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns whether navigation happened. The bar highlights the item only when this is true,
        // so an item without a matching destination stays unselected.
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
