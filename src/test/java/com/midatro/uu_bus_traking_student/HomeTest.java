/*
 * Robolectric tests of the home screen inside NavHostScreen. setUp resets Firestore and the shared
 * retry items and turns location on. Helpers seed Routes documents, grant fine location with a
 * last-known fix, reach the HomeFragment through the nav host, and read the MapController behind
 * its map fragment. One test fills the spinners from routes, draws a route line only for a route
 * scheduled today, and swaps direction. The other goes through a refused permission, a grant with
 * live updates, and location turned off and back on across lifecycle steps.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import com.midatro.uu_bus_traking_student.fragment.HomeFragment;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import L1.c_2;
import app.handlers.SharedAppState;
import app.maps.MapController;
import app.models.RouteModel;
import models.Schedule;

/** The home screen's routes, schedules, map and location. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private LocationManager locations;

    @Before
    public void setUp() {
        FirebaseFirestore.reset();
        // Clears static shared state so items from an earlier test do not carry over.
        SharedAppState.retryItems = null;
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is on by default; locationRefusedGrantedAndTurnedOff turns it off itself.
        shadowOf(locations).setLocationEnabled(true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void putRoute(String id, String place) {
        RouteModel route = new RouteModel();
        route.docID = id;
        route.startPoint = place;
        // Start and end hold the same name, so the spinner row shows it whichever end it reads.
        route.endPoint = place;
        FirebaseFirestore.getInstance().a("Routes").e(id).b(route);
    }

    private void grantWithLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(23.8, 90.4));
    }

    private static HomeFragment home(NavHostScreen screen) {
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static MapController map(HomeFragment home) {
        // Walks through the map fragment's fields to the MapController, which records the shapes
        // drawn on it.
        return ((SupportMapFragment) home.getChildFragmentManager().findFragmentById(R.id.map)).X.delegate.map;
    }

    private static String row(Spinner spinner, int position) {
        // Builds the row view through the adapter to read the text a user would see.
        return ((TextView) spinner.getAdapter().getView(position, null, spinner)).getText().toString();
    }

    private static int lines(MapController map) {
        int count = 0;
        for (c_2 shape : map.shapes) {
            // Only untitled shapes with exactly 5 points are counted, so titled markers such as
            // You are here are left out.
            count += shape.title == null && shape.points.size() == 5 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void routesFillTheSpinnerAndTheRouteWithABusTodayIsDrawn() {
        putRoute("r1", "Mirpur 10");
        putRoute("r2", "Uttara");
        Schedule schedule = new Schedule();
        // Today's date in dd MMM yyyy with US month names, so the schedule for r1 falls on the
        // current day.
        schedule.date = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
        schedule.routeDocID = "r1";
        FirebaseFirestore.getInstance().a("UpTimeSchedules").e("s1").b(schedule);
        grantWithLocation();

        NavHostScreen screen = Robolectric.buildActivity(NavHostScreen.class).setup().get();
        idle();
        Spinner from = screen.findViewById(R.id.spinner_from);
        Spinner to = screen.findViewById(R.id.spinner_to);
        // Three rows: the placeholder plus the two routes.
        assertEquals(3, from.getAdapter().getCount());
        assertEquals("---Select From---", row(from, 0));
        assertEquals("Mirpur 10", row(from, 1));
        assertEquals("Uttara", row(from, 2));
        // The destination spinner starts with the Main Depot entry.
        assertEquals("Main Depot", to.getAdapter().getItem(0));
        MapController map = map(home(screen));

        from.setSelection(1);
        idle();
        // r1 has a schedule today, so selecting it draws one route line.
        assertEquals(1, lines(map));

        from.setSelection(2);
        idle();
        assertEquals("No bus schedule today for Uttara", ShadowToast.getTextOfLatestToast());
        // Uttara has no schedule today: a toast says so and the earlier line is removed.
        assertEquals(0, lines(map));

        // the toggle swaps the spinners: the routes become the destinations
        screen.findViewById(R.id.swap_direction).performClick();
        idle();
        assertEquals("---Select To---", row(to, 0));
        assertEquals("Main Depot", from.getAdapter().getItem(0));
    }

    @Test
    public void locationRefusedGrantedAndTurnedOff() {
        NavHostScreen refused = Robolectric.buildActivity(NavHostScreen.class).setup().get();
        idle();
        PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        idle();
        assertEquals("permission denied!!", ShadowToast.getTextOfLatestToast());

        // granted: the map shows the last location and updates follow
        ActivityController<NavHostScreen> controller = Robolectric.buildActivity(NavHostScreen.class).setup();
        idle();
        NavHostScreen screen = controller.get();
        request = shadowOf(screen).getLastRequestedPermission();
        grantWithLocation();
        // 0 is PackageManager.PERMISSION_GRANTED. The permission and last location are set first,
        // so the grant handling finds them.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idle();
        HomeFragment home = home(screen);
        MapController map = map(home);
        // The first shape is the marker at the last known fix, latitude 23.8.
        assertEquals("You are here", map.shapes.get(0).title);
        assertEquals(23.8, map.shapes.get(0).points.get(0)[0], 1e-9);
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        shadowOf(locations).simulateLocation(at(23.81, 90.41));
        idle();
        // The simulated fix at 23.81 reaches the fragment's lastLocation through the registered
        // listener.
        assertEquals(23.81, home.lastLocation.getLatitude(), 1e-9);

        // turned off: the dialog opens the location settings; back with location on, the layer is on
        shadowOf(locations).setLocationEnabled(false);
        // Stopping the screen removes every location update listener.
        controller.pause().stop();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // Resuming with location off must bring up the dialog.
        controller.restart().start().resume();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        // Confirming closes the dialog and opens the system location settings, and the my-location
        // layer stays off.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(map.myLocationEnabled);
        shadowOf(locations).setLocationEnabled(true);
        // Coming back with location on turns the my-location layer on.
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(map.myLocationEnabled);
    }
}
