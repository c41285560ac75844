/*
 * Robolectric tests for NavHostScreen covering bottom-bar navigation, the two-press back-to-exit
 * rule and the dialog driven by connectivity changes. Each test clicks a view, presses back or
 * sends a connectivity broadcast, then drains the paused main looper, because navigation, toasts
 * and dialog changes are posted rather than run at once. setUp resets the static SharedAppState
 * fields before building the activity, because those fields outlive a single test in the same JVM.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.common.StudentRecord;
import app.handlers.SharedAppState;

/** The main screen's bottom navigation, back to exit and the no-internet dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The activity under test; setUp builds a new one for each test.
     */
    private NavHostScreen screen;

    @Before
    public void setUp() {
        FirebaseAuth.reset();
        // Cleared first, so the later non-null check proves that building the screen filled it.
        SharedAppState.cachedSession = null;
        SharedAppState.ready = false;
        SharedAppState.pendingUri = null;
        SharedAppState.cachedConfig = new StudentRecord();
        SharedAppState.cachedConfig.name = "Jane Doe";
        // setup() takes the activity through create, start and resume, so the nav host and bottom
        // bar exist before any test step.
        screen = Robolectric.buildActivity(NavHostScreen.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including the navigation and bar
        // updates that a click posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int itemId) {
        // The click goes to the view whose id matches the menu item id.
        screen.findViewById(itemId).performClick();
        idle();
    }

    @Test
    public void bottomNavigationAndBackToExit() {
        NavController nav = Navigation.findNavController(screen, R.id.fragment);
        Menu menu = ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).getMenu();
        // The graph starts on nav_home, with the matching bar item checked.
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
        assertTrue(menu.findItem(R.id.nav_home).isChecked());
        assertTrue(SharedAppState.cachedSession != null);

        select(R.id.nav_route);
        assertEquals(R.id.nav_route, nav.getCurrentDestination().getId());
        assertTrue(menu.findItem(R.id.nav_route).isChecked());
        select(R.id.nav_profile);
        assertEquals(R.id.nav_profile, nav.getCurrentDestination().getId());

        // elsewhere back goes back, and the bar follows
        screen.onBackPressed();
        idle();
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());
        assertTrue(menu.findItem(R.id.nav_home).isChecked());
        assertFalse(screen.isFinishing());

        // on home: the first press asks, a second within 2 s finishes
        screen.onBackPressed();
        assertEquals("exit to click again!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Moving the stored time back 2500 ms puts the first press outside the 2 s window. The
        // next press then counts as a new first press and shows the toast again, and the press
        // right after it falls inside the window and finishes the screen.
        screen.lastBackPressTime -= 2500; // the first press was long ago
        // Clears the recorded toasts, so the next assertion sees a toast raised by this press
        // rather than the earlier one.
        ShadowToast.reset();
        screen.onBackPressed();
        assertEquals("exit to click again!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        screen.setMenuEnabled(false);
        // Every item must be disabled, not only the checked one.
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).isEnabled());
        }
    }

    /**
     * Sets the active network to a connected Wi-Fi network, or to none, then sends
     * CONNECTIVITY_ACTION so the screen reacts as it would on a device.
     */
    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, network type, subtype 0, available true, and the
        // overall state.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private Dialog shownDialog() {
        // getLatestDialog can return a dialog that was already dismissed, so only one that is
        // still showing counts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void noInternetDialogRefreshesAndCancels() {
        setOnline(true);
        assertNull(shownDialog());

        setOnline(false);
        Dialog dialog = shownDialog();
        // Pressing back leaves the dialog open, so the student cannot dismiss it while offline.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // a second offline event keeps the one dialog; back online, it closes
        int shown = ShadowDialog.getShownDialogs().size();
        setOnline(false);
        // The shown-dialog count is unchanged, so the repeated offline event opened no second
        // dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        setOnline(true);
        assertFalse(dialog.isShowing());
        setOnline(false);
        dialog = shownDialog();

        // refresh while still offline: the dialog comes back
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Dialog again = shownDialog();
        // Refreshing while offline dismisses the old dialog and opens a new instance, which the
        // identity check tells apart.
        assertTrue(again != dialog);

        // refresh once online: nothing shows
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // The network was set online with no broadcast, so only the refresh button's own check can
        // see it.
        again.findViewById(R.id.confirm_button).performClick();
        idle();
        assertNull(shownDialog());
        assertFalse(screen.isFinishing());

        // cancel closes the screen
        setOnline(false);
        // Cancel dismisses the dialog and finishes the activity.
        shownDialog().findViewById(R.id.btn_no_internet_cancel).performClick();
        idle();
        assertNull(shownDialog());
        assertTrue(screen.isFinishing());
    }
}
