/*
 * Robolectric tests for the route tab of NavHostScreen: they put bus, route and up/down schedule
 * documents into Firestore, open the tab through the bottom navigation, and check what the two
 * RecyclerViews show before and after searches made from the filter sheet. Every test runs in the
 * same order: setUp resets Firestore and the shared static state, the test puts its documents,
 * openRoutes builds the activity, and then helpers open the sheet, pick a date in the
 * DatePickerDialog and press search. The main looper is idled after each step so posted work runs
 * before any assertion. Dates are given as days before today and formatted the same way the screen
 * formats them, so expected texts hold on whatever day the run happens.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.handlers.SharedAppState;
import app.models.BusModel;
import app.models.RouteModel;
import app.viewmodel.RouteViewModel;
import models.Schedule;

/** The route screen's up/down schedule lists and the filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /**
     * Set by openRoutes; every helper that calls findViewById on it needs openRoutes to have run
     * first.
     */
    private NavHostScreen screen;

    @Before
    public void setUp() {
        // Runs before any document is put, so the counts asserted later depend only on the
        // documents the current test puts.
        FirebaseFirestore.reset();
        // SharedAppState's fields are static and outlive a single test, so they are set again here
        // before the activity reads them; the last two both get today's date string.
        SharedAppState.retryItems = null;
        SharedAppState.pendingItems = null;
        SharedAppState.sessionToken = day(0);
        SharedAppState.currentFilter = day(0);
    }

    /**
     * Clicks, Firestore listeners and dialogs post their work to the main looper, so this runs
     * everything queued so far before the screen is read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calendar.add crosses month and year boundaries as needed, so any daysAgo gives a real
     * calendar day.
     */
    private static Calendar calendar(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daysAgo);
        return calendar;
    }

    /**
     * day(0) is today and day(1) is yesterday, both as a two-digit day, a short month name and a
     * four-digit year in the default locale, which matches the schedule_date and date_input texts
     * asserted below.
     */
    private static String day(int daysAgo) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar(daysAgo).getTime());
    }

    /**
     * All schedules share the route "r1", the points and the times, so rows differ only by date
     * and bus; busNumber is the bus name plus "-11", e.g. "Bus A" gives "Bus A-11".
     */
    private static void putSchedule(String collection, String id, int daysAgo, String bus) {
        Schedule schedule = new Schedule();
        schedule.busName = bus;
        schedule.busNumber = bus + "-11";
        schedule.date = day(daysAgo);
        schedule.startPoint = "Campus";
        schedule.startTime = "08:00 AM";
        schedule.endPoint = "Uttara";
        schedule.endTime = "09:00 AM";
        schedule.routeDocID = "r1";
        FirebaseFirestore.getInstance().a(collection).e(id).b(schedule);
    }

    /**
     * Puts the two buses in the order Bus A, then Bus B, and the route "r1" that every schedule
     * points to, before the activity is built, so the screen's first reads already see them.
     */
    private void openRoutes() {
        for (String name : new String[]{"Bus A", "Bus B"}) {
            BusModel bus = new BusModel();
            bus.busName = name;
            FirebaseFirestore.getInstance().a("Buses").e(name).b(bus);
        }
        RouteModel route = new RouteModel();
        route.docID = "r1";
        route.startPoint = "Campus";
        route.endPoint = "Uttara";
        FirebaseFirestore.getInstance().a("Routes").e("r1").b(route);
        screen = Robolectric.buildActivity(NavHostScreen.class).setup().get();
        idle();
        ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_route);
        idle();
    }

    /**
     * Measuring and laying out at 720 by 1280 makes the list create its row views; getChildAt
     * returns null for rows that were never laid out. Call it again after each search so the rows
     * reflect the new data.
     */
    private RecyclerView list(int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * row counts laid-out children rather than adapter positions; the two agree here because every
     * list is read from its top.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The sheet is taken to be the latest dialog Robolectric has recorded, so nothing else may
     * open a dialog between the click and this read.
     */
    private Dialog openSheet() {
        screen.findViewById(R.id.filter_image).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Calendar's month is zero-based, as updateDate expects, so it passes straight through. The
     * screen can refuse the chosen date: the second test picks 31 days back and the field keeps
     * today.
     */
    private static void pickDate(Dialog sheet, int daysAgo) {
        sheet.findViewById(R.id.date_input).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = calendar(daysAgo);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * bus and route are spinner positions, and position 0 is the placeholder entry. With the buses
     * put in openRoutes order, bus 2 selects Bus B and route 1 selects r1.
     */
    private void search(int daysAgo, int bus, int route) {
        Dialog sheet = openSheet();
        pickDate(sheet, daysAgo);
        ((Spinner) sheet.findViewById(R.id.bus_spinner)).setSelection(bus);
        ((Spinner) sheet.findViewById(R.id.route_spinner)).setSelection(route);
        sheet.findViewById(R.id.search_button).performClick();
        idle();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly;
     * the second test uses it to find a snackbar message under the decor view.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a snackbar still showing holds back the next test's
    }

    /**
     * Up holds two schedules for today (A, B) and two for yesterday (A, B); down holds one for
     * today (B) and two for yesterday (B, A). Only today's rows show at first, so the lists hold 2
     * and 1 rows.
     */
    @Test
    public void listsShowTheSchedulesAndSearchFiltersByDateAndBus() {
        putSchedule("UpTimeSchedules", "u1", 0, "Bus A");
        putSchedule("UpTimeSchedules", "u2", 0, "Bus B");
        putSchedule("UpTimeSchedules", "u3", 1, "Bus A");
        putSchedule("UpTimeSchedules", "u4", 1, "Bus B");
        putSchedule("DownTimeSchedules", "d1", 0, "Bus B");
        putSchedule("DownTimeSchedules", "d2", 1, "Bus B");
        putSchedule("DownTimeSchedules", "d3", 1, "Bus A");
        openRoutes();

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals("Up Time", tabs.getTabAt(0).getText().toString());
        assertEquals("Down Time", tabs.getTabAt(1).getText().toString());
        RecyclerView up = list(R.id.up_recycler);
        assertEquals(2, up.getAdapter().getItemCount());
        assertEquals("Bus A", text(up, 0, R.id.bus_name));
        assertEquals("Bus A-11", text(up, 0, R.id.bus_number));
        assertEquals(day(0), text(up, 0, R.id.schedule_date));
        assertEquals("Campus", text(up, 0, R.id.start_point));
        assertEquals("09:00 AM", text(up, 0, R.id.end_time));
        tabs.getTabAt(1).select();
        idle();
        RecyclerView down = list(R.id.down_recycler);
        assertEquals(1, down.getAdapter().getItemCount());
        assertEquals("Bus B", text(down, 0, R.id.bus_name));
        tabs.getTabAt(0).select();
        idle();

        // The bus spinner holds 3 entries, the placeholder plus the two buses, and the route
        // spinner holds 2, the placeholder plus r1.
        Dialog sheet = openSheet();
        assertTrue(sheet.isShowing());
        assertEquals(day(0), ((TextView) sheet.findViewById(R.id.date_input)).getText().toString());
        Spinner buses = sheet.findViewById(R.id.bus_spinner);
        assertEquals(3, buses.getAdapter().getCount());
        assertEquals("---Select Bus---", ((TextView) buses.getSelectedView()).getText().toString());
        Spinner routes = sheet.findViewById(R.id.route_spinner);
        assertEquals(2, routes.getAdapter().getCount());
        pickDate(sheet, 1);
        assertEquals(day(1), ((TextView) sheet.findViewById(R.id.date_input)).getText().toString());
        buses.setSelection(2);
        routes.setSelection(1);
        sheet.findViewById(R.id.search_button).performClick();
        idle();

        // The search closes the sheet. On the up list, yesterday plus bus position 2 keeps only
        // u4, a single Bus B row dated yesterday.
        assertFalse(sheet.isShowing());
        up = list(R.id.up_recycler);
        assertEquals(1, up.getAdapter().getItemCount());
        assertEquals("Bus B", text(up, 0, R.id.bus_name));
        assertEquals(day(1), text(up, 0, R.id.schedule_date));

        // the down list: each search filters the whole list by date, bus and route
        tabs.getTabAt(1).select();
        idle();
        // Yesterday's down schedules are d2 (Bus B) and d3 (Bus A); bus position 2 keeps only d2.
        search(1, 2, 1);
        down = list(R.id.down_recycler);
        assertEquals(1, down.getAdapter().getItemCount());
        assertEquals(day(1) + " Bus B", text(down, 0, R.id.schedule_date) + " " + text(down, 0, R.id.bus_name));
        // Today with both spinners on their placeholders brings back today's down row, d1.
        search(0, 0, 0);
        assertEquals(day(0), text(list(R.id.down_recycler), 0, R.id.schedule_date));

        // The back arrow returns to the home tab, which also removes the route views asserted on
        // just below.
        screen.findViewById(R.id.back_image).performClick();
        idle();
        assertEquals(R.id.nav_home, ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).getSelectedItemId());
        // the lists' filter observers went with their views
        assertFalse(new ViewModelProvider(screen).get(RouteViewModel.class).filter.hasObservers());
    }

    /**
     * Only u1 exists, today and Bus A. Picking 31 days back, one past the 30-day limit the message
     * states, is refused with a snackbar and leaves the date at today. Searching today with bus
     * position 2 (Bus B) then matches nothing, and the empty image shows.
     */
    @Test
    public void tooOldDateIsRefusedAndAnEmptyResultShowsTheImage() {
        putSchedule("UpTimeSchedules", "u1", 0, "Bus A");
        openRoutes();
        View empty = screen.findViewById(R.id.no_schedule_image);
        // The image stays hidden while the up list holds u1.
        assertEquals(View.GONE, empty.getVisibility());

        Dialog sheet = openSheet();
        pickDate(sheet, 31);
        assertTrue(shows(screen.getWindow().getDecorView(), "You Can't Find More then 30 days old Schedules!"));
        assertEquals(day(0), ((TextView) sheet.findViewById(R.id.date_input)).getText().toString());

        ((Spinner) sheet.findViewById(R.id.bus_spinner)).setSelection(2);
        sheet.findViewById(R.id.search_button).performClick();
        idle();
        assertEquals(0, list(R.id.up_recycler).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
