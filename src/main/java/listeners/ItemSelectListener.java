package listeners;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import i0.C_2;

/** A tapped bottom item navigates to the destination of the same id. */
public final class ItemSelectListener implements NavigationBarView.OnItemSelectedListener {
    public final C_2 navController;
    public final int kind;

    public ItemSelectListener(C_2 navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController.controller);
    }
}
