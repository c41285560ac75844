/*
 * Robolectric tests of logging in on ObNavHostScreen and of the remembered login read at launch.
 * setUp resets Firebase auth, Firestore and the shared app state, creates a student whose account
 * and record hold the encrypted password, and signs out. Helpers open the log-in page and submit
 * an email and password, idling the main looper after each click. The tests cover a successful
 * login that caches the record and saves the credentials, each refusal message, and a saved login
 * that goes from the splash straight to the main screen.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.midatro.uu_bus_traking_student.screen.SplashScreen;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.auth.FirebaseUser;
import app.common.StudentRecord;
import app.handlers.SharedAppState;
import mail.EmailHelper;

/** Log in, and the remembered login at launch. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    private static final String EMAIL = "jane@campus.example";
    private ObNavHostScreen screen;
    private String encrypted;

    @Before
    public void setUp() throws Exception {
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        // Static shared state lives across tests in one process, so it is reset here.
        SharedAppState.ready = false;
        SharedAppState.cachedConfig = null;
        // a student signed up: the account and the record hold the encrypted password
        encrypted = EmailHelper.encrypt(RuntimeEnvironment.getApplication(), "secret123");
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(EMAIL, encrypted);
        StudentRecord student = new StudentRecord();
        student.name = "Jane Doe";
        student.email = EMAIL;
        student.password = encrypted;
        student.studentId = "2001234567";
        // Creating the account leaves the new user signed in, and its uid keys the student record.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        FirebaseFirestore.getInstance().a("Students").e(user.getUid()).b(student);
        // Signing out makes each test start with no session.
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText input(int id) {
        return screen.findViewById(id);
    }

    private void logIn(String email, String password) {
        input(R.id.log_in_email_input).setText(email);
        input(R.id.log_in_password_input).setText(password);
        screen.findViewById(R.id.log_in_button).performClick();
        // Idling after the click lets queued callbacks, such as the sign-in result, run before the
        // assertions.
        idle();
    }

    private void openLogIn() {
        screen = Robolectric.buildActivity(ObNavHostScreen.class).setup().get();
        idle();
        screen.findViewById(R.id.explorer_log_in).performClick();
        idle();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a snackbar still showing holds back the next test's
    }

    @Test
    public void studentLogsInAndReachesTheMainScreen() {
        openLogIn();
        logIn(EMAIL, "secret123");

        assertEquals("Jane Doe you are successfully signed in.", ShadowToast.getTextOfLatestToast());
        // On success the record is cached in shared state, including the student id.
        assertEquals("2001234567", SharedAppState.cachedConfig.studentId);
        SharedPreferences login = screen.getSharedPreferences("loginStatus", Context.MODE_PRIVATE);
        assertEquals(EMAIL, login.getString("Email", null));
        // The saved password is the encrypted form, not the text that was typed.
        assertEquals(encrypted, login.getString("password", null));
        assertEquals(NavHostScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The log-in screen is finishing after handing over to the main screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void badInputAndWrongPasswordAreRefused() {
        openLogIn();
        EditText email = input(R.id.log_in_email_input);
        EditText password = input(R.id.log_in_password_input);

        logIn("", "secret123");
        assertEquals("Enter your Email Address!", String.valueOf(email.getError()));
        assertTrue(email.hasFocus());

        // A non-university domain gets its own message.
        logIn("jane@gmail.com", "secret123");
        assertEquals("Enter your University Email Address!", String.valueOf(email.getError()));

        logIn(EMAIL, "");
        assertEquals("Enter your Password!", String.valueOf(password.getError()));
        assertTrue(password.hasFocus());

        // A wrong password reaches the auth call and fails there; the snackbar starts with a fixed
        // prefix followed by the error text.
        logIn(EMAIL, "wrong-password");
        TextView snackbar = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(snackbar.getText().toString().startsWith("Username or Password Wrong!\n"));
        // After the failure the loading overlay is hidden and the button is enabled again, so the
        // user can retry.
        assertEquals(View.GONE, screen.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(screen.findViewById(R.id.log_in_button).isEnabled());
        // Nothing is cached for a failed login.
        assertEquals(null, SharedAppState.cachedConfig);
    }

    @Test
    public void rememberedLoginOpensTheMainScreenAtLaunch() {
        // commit writes synchronously, so the splash sees the saved login when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginStatus", Context.MODE_PRIVATE).edit()
                .putString("Email", EMAIL).putString("password", encrypted).commit();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances past the splash delay, then idles again so the sign-in callbacks it started can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();

        assertEquals(NavHostScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The cached record is the one stored for the saved email.
        assertEquals("Jane Doe", SharedAppState.cachedConfig.name);
    }
}
