/*
 * Tests ObNavHostScreen, the onboarding host. The explorer buttons move within the auth_host
 * graph, and the scan button starts the ZXing capture activity for a result. Scan results are
 * parsed into a student ID, which either signs in as guest and opens NavHostScreen, or is refused
 * with a snackbar or toast. A scan is simulated by taking the started-for-result intent and
 * returning an Intent with SCAN_RESULT, the extra IntentIntegrator reads its contents from.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.auth.FirebaseAuth;
import com.google.zxing.integration.android.IntentIntegrator;
import com.midatro.uu_bus_traking_student.helper.CapturAct;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.handlers.SharedAppState;

/** Onboarding and guest access by a scanned student ID. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private ObNavHostScreen screen;

    @Before
    public void setUp() {
        FirebaseAuth.reset();
        // A successful scan sets these statics, and they persist between tests, so each test
        // starts with no guest state.
        SharedAppState.ready = false;
        SharedAppState.cachedConfig = null;
        newScreen();
    }

    private void newScreen() {
        // A new activity gives each bad scan its own snackbar, so the text read afterwards belongs
        // to that scan.
        screen = Robolectric.buildActivity(ObNavHostScreen.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Clicks Scan and hands the screen the scanner's answer, as ZXing does. */
    private void scan(String contents) {
        click(R.id.explorer_scan);
        // Takes the request the Scan click started, so receiveResult can answer that same intent.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", contents));
        idle();
    }

    private String snackbar() {
        // snackbar_text is the Material library's id for the TextView inside a shown Snackbar.
        return ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a snackbar still showing holds back the next test's
    }

    @Test
    public void explorerButtonsOpenLogInSignUpAndTheScanner() {
        // POST_NOTIFICATIONS is the first permission requested when the screen starts.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        NavController nav = Navigation.findNavController(screen, R.id.auth_host);
        assertEquals(R.id.explorer_fragment, nav.getCurrentDestination().getId());

        click(R.id.explorer_log_in);
        assertEquals(R.id.log_in_fragment, nav.getCurrentDestination().getId());
        // Popping returns to the explorer, so its next button is on screen again.
        nav.popBackStack();
        idle();
        click(R.id.explorer_sign_up);
        assertEquals(R.id.sign_up_fragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();

        click(R.id.explorer_scan);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The request uses IntentIntegrator's own request code, which the screen's result handling
        // matches on.
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);
        assertEquals(CapturAct.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("QR_CODE", request.intent.getStringExtra("SCAN_FORMATS"));
        assertEquals("Scan your campus SID", request.intent.getStringExtra("PROMPT_MESSAGE"));
        assertTrue(request.intent.getBooleanExtra("BEEP_ENABLED", false));
        assertTrue(request.intent.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false));
        // The scanner gives up after 20000 ms, that is 20 s.
        assertEquals(20000L, request.intent.getLongExtra("TIMEOUT", 0));
    }

    @Test
    public void scannedStudentIdOpensTheMainScreenAsGuest() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("guest@transit-app.example", "YOUR_GUEST_PASSWORD");
        // The guest account exists but is signed out, so the scan path itself must sign in.
        FirebaseAuth.getInstance().signOut();

        // From this text, Name gives "Jane Doe" and SID gives "2001234567", which the assertions
        // below expect in cachedConfig.
        scan("SID: 2001234567, Program: CSE, Batch: 50, Name: Jane Doe, Contact: 01700000000");

        // The loading overlay is still visible when the screen starts NavHostScreen and finishes.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(SharedAppState.ready);
        assertEquals("Jane Doe", SharedAppState.cachedConfig.name);
        assertEquals("2001234567", SharedAppState.cachedConfig.studentId);
        assertEquals(NavHostScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void badScansAreRefused() {
        scan("just some text");
        // Text with no recognisable fields is refused as not valid.
        assertEquals("Student ID not valid", snackbar());

        newScreen();
        // The same fields in another order, with SID not first, are refused with a different
        // message from plain text.
        scan("Program: CSE, SID: 2001234567, Batch: 50, Contact: 017, Name: Jane Doe");
        assertEquals("Student ID info not found.", snackbar());
        // fewer than four parts, or a field with no value after a colon
        for (String incomplete : new String[]{"SID: 2001234567, Program: CSE, Batch: 50 Name: Jane Doe Contact: 017",
                "SID 2001234567, Program: CSE, Batch: 50, Name: Jane Doe, Contact: 017"}) {
            newScreen();
            scan(incomplete);
            assertEquals("Student ID info not found.", snackbar());
        }

        // A result under a request code other than the scanner's, with null data, shows only a
        // toast.
        screen.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals("Something want to wrong!", ShadowToast.getTextOfLatestToast());

        // the guest account is missing: the overlay goes and the reason shows
        newScreen();
        // No guest account exists in this test, so sign-in fails and the failure message is shown.
        scan("SID: 2001234567, Program: CSE, Batch: 50, Name: Jane Doe, Contact: 01700000000");
        assertEquals(View.GONE, screen.findViewById(R.id.loading_layout).getVisibility());
        assertEquals("There is no account for this e-mail address.", snackbar());
        // The failed sign-in leaves ready false and the screen open.
        assertFalse(SharedAppState.ready);
        assertFalse(screen.isFinishing());
    }
}
