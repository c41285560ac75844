/*
 * Robolectric tests of the forgot-password flow. setUp starts a GreenMail server through
 * SignUpTest and creates a reset account plus a signed-up student whose record stores the
 * encrypted password. It then opens log-in and the forgot-password page. Helpers type and click
 * through SignUpTest's shared helpers, and the reset code is read from the received mail. One test
 * checks that the stored password changes and that only the new password logs in. The other checks
 * each validation message and that refused input sends no mail and stores nothing.
 */
package com.midatro.uu_bus_traking_student;

import static org.robolectric.Shadows.shadowOf;
import static com.midatro.uu_bus_traking_student.SignUpTest.EMAIL;
import static com.midatro.uu_bus_traking_student.SignUpTest.click;
import static com.midatro.uu_bus_traking_student.SignUpTest.snackbar;
import static com.midatro.uu_bus_traking_student.SignUpTest.type;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.icegreen.greenmail.util.GreenMail;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.StudentRecord;
import mail.EmailHelper;

/** Forgot password: code e-mailed through GreenMail on loopback, new password saved, log in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private GreenMail mail;
    private Activity screen;
    private String uid;

    @Before
    public void setUp() throws Exception {
        // Mail must be listening before any code is sent, so it starts first.
        mail = SignUpTest.startMail();
        // the reset account the code names, and a student who signed up
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("reset.admin@reset.example", "YOUR_ADMIN_PASSWORD");
        screen = Robolectric.buildActivity(ObNavHostScreen.class).setup().get();
        StudentRecord student = new StudentRecord();
        student.name = "Jane Doe";
        student.email = EMAIL;
        // Both the auth account and the stored record use the encrypted form of secret123, as for
        // an account made through sign-up.
        student.password = EmailHelper.encrypt(screen, "secret123");
        auth.createUserWithEmailAndPassword(EMAIL, student.password);
        // The uid is read while the new user is still signed in; storedPassword uses it to find
        // the record.
        uid = auth.getCurrentUser().getUid();
        FirebaseFirestore.getInstance().a("Students").e(uid).b(student);
        // Signing out leaves no current user, which badEmailsAndPasswordsAreRefused later asserts.
        auth.signOut();
        SignUpTest.idle();
        click(screen, R.id.explorer_log_in);
        click(screen, R.id.forget_password);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a snackbar still showing holds back the next test's
        mail.stop();
    }

    private void send(String email) {
        type(screen, R.id.forget_email_input, email);
        click(screen, R.id.send_button);
    }

    private void toResetScreen() throws Exception {
        send(EMAIL);
        // The code comes from a mail GreenMail actually received, so this step passes only if the
        // app really sent it.
        SignUpTest.enterCode(screen, SignUpTest.codeFromMail(mail, screen, 1));
        // Finding the reset button shows that the code was accepted and the reset page is
        // displayed.
        assertNotNull(screen.findViewById(R.id.reset_button));
    }

    private void reset(String password, String confirm) {
        type(screen, R.id.new_password_input, password);
        // The confirmation is typed into the view whose id is email_input.
        type(screen, R.id.email_input, confirm);
        click(screen, R.id.reset_button);
    }

    private void logIn(String password) {
        type(screen, R.id.log_in_email_input, EMAIL);
        type(screen, R.id.log_in_password_input, password);
        click(screen, R.id.log_in_button);
    }

    private Object storedPassword() {
        // Reads the password straight from the student's Students document, without going through
        // the UI.
        return FirebaseFirestore.getInstance().documents("Students").get(uid).get("password");
    }

    @Test
    public void studentResetsThePasswordAndLogsInWithTheNewOne() throws Exception {
        toResetScreen();
        reset("newpass123", "newpass123");

        // The comparison is made in encrypted form, so it holds only if encrypt gives the same
        // output for the same input.
        assertEquals(EmailHelper.encrypt(screen, "newpass123"), storedPassword());
        click(screen, R.id.btn_continue);
        // The old password must now fail and the new one succeed, which shows both the record and
        // the login changed.
        logIn("secret123");
        assertTrue(snackbar(screen).startsWith("Username or Password Wrong!"));
        logIn("newpass123");
        assertEquals("Jane Doe you are successfully signed in.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badEmailsAndPasswordsAreRefused() throws Exception {
        TextView email = screen.findViewById(R.id.forget_email_input);
        send("");
        assertEquals("Please Enter your registered Email Address.", String.valueOf(email.getError()));
        // A well-formed address outside the university domain gets a different message from an
        // empty field.
        send("jane@gmail.com");
        assertEquals("Please Enter your University Registered Email Address.", String.valueOf(email.getError()));
        assertTrue(email.hasFocus());
        // A university address with no account is refused after the lookup, with the loading
        // overlay hidden and the send button enabled again.
        send("john@campus.example");
        assertEquals("Email Not Registered yet. Please Sign up.", snackbar(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(screen.findViewById(R.id.send_button).isEnabled());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No mail has gone out for any of the refused addresses.
        assertEquals(0, mail.getReceivedMessages().length);

        toResetScreen();
        Object before = storedPassword();
        TextView password = screen.findViewById(R.id.new_password_input);
        TextView confirm = screen.findViewById(R.id.email_input);
        reset("", "");
        assertEquals("Enter Password!", String.valueOf(password.getError()));
        reset("short", "short");
        assertEquals("Password should be more than 8 digit!", String.valueOf(password.getError()));
        assertTrue(password.hasFocus());
        reset("newpass123", "newpass124");
        assertEquals("Entered Password are not matched!", String.valueOf(confirm.getError()));
        assertTrue(confirm.hasFocus());
        // None of the refused resets changed the stored password.
        assertEquals(before, storedPassword());
    }
}
