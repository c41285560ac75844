/*
 * Robolectric tests of the student sign-up flow in ObNavHostScreen, with a GreenMail SMTP server
 * on loopback receiving the mail that carries the verification code. The static helpers fill
 * fields, click and idle, wait for the count-th mail, pull the six-digit code out of its body and
 * type it into the six code fields. startMail has to run before the activity is built, because it
 * points EmailHelper's host and port at the server the screen then sends through. The mail goes
 * out on a background thread, so the tests keep polling the main looper until the loading layout
 * hides. tearDown lets any showing snackbar time out and then stops the server.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import app.handlers.SharedAppState;
import mail.EmailHelper;

/** Sign up with a code e-mailed through a local SMTP server (GreenMail on loopback). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * codeFromMail asserts that each mail's first recipient is this address, and
     * theFormRefusesBadInput uses it as the accepted university address while it breaks the other
     * fields.
     */
    static final String EMAIL = "jane@campus.example";
    private GreenMail mail;
    private Activity screen;

    /** Empties the stand-ins, starts GreenMail on a free loopback port and points the SMTP settings at it. */
    static GreenMail startMail() {
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        SharedAppState.cachedConfig = null;
        // Port 0 with dynamicPort lets the server take a free port, so the real port can only be
        // read back after start, as the next lines do.
        GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
        mail.start();
        EmailHelper.smtpHost = "127.0.0.1";
        EmailHelper.smtpPort = mail.getSmtp().getPort();
        return mail;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so what the click posts has run before the next assertion.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Text watchers run inside setText, so focus changes made by the code fields can be seen
     * without idling.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Gives the code of the count-th mail, once the screen that sent it is unlocked (sent on a background thread). */
    static String codeFromMail(GreenMail mail, Activity screen, int count) throws Exception {
        // Waits up to 10 s for count mails in total, and the latest one is at index count - 1;
        // after a resend, count 2 reads the second mail.
        assertTrue(mail.waitForIncomingEmail(10000, count));
        MimeMessage message = mail.getReceivedMessages()[count - 1];
        assertEquals(EMAIL, message.getAllRecipients()[0].toString());
        // group(1) holds the six digits that follow "verification code : " in the body.
        Matcher code = Pattern.compile("verification code : (\\d{6})").matcher(GreenMailUtil.getBody(message));
        assertTrue(code.find());
        // The mail can arrive before the screen handles the send's outcome, so this waits for the
        // loading layout to hide; otherwise the code fields might not be shown yet.
        idleUntil(() -> screen.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return code.group(1);
    }

    /** Idles the main looper until done holds: work on a background thread posts its outcome there. */
    static void idleUntil(BooleanSupplier done) {
        // This is a wall-clock deadline of 30 s. Each round, poll waits up to 100 ms for a message
        // posted from another thread and idle then runs it, so the loop does not spin.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
            idle();
        }
    }

    /**
     * Puts one digit in each field in order, e.g. "123456" puts "1" in the first and "6" in the
     * sixth, then presses continue; the code must have six characters.
     */
    static void enterCode(Activity screen, String code) {
        for (int i = 0; i < 6; i++) { // the six fields' ids follow each other (public.xml)
            type(screen, R.id.otp_num1 + i, code.substring(i, i + 1));
        }
        click(screen, R.id.otp_continue);
    }

    static String snackbar(Activity screen) {
        return ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Before
    public void setUp() {
        mail = startMail();
        screen = Robolectric.buildActivity(ObNavHostScreen.class).setup().get();
        idle();
        click(screen, R.id.explorer_sign_up);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a snackbar still showing holds back the next test's
        mail.stop();
    }

    /**
     * Does not idle after the click, so the validation error on a field can be read at once; only
     * the mail sending goes on in the background.
     */
    private void signUp(String name, String email, String phone, String password, String confirm, boolean terms) {
        type(screen, R.id.name_input, name);
        type(screen, R.id.email_input, email);
        type(screen, R.id.phone_input, phone);
        type(screen, R.id.password_input, password);
        type(screen, R.id.confirm_password_input, confirm);
        ((CheckBox) screen.findViewById(R.id.terms_check_box)).setChecked(terms);
        screen.findViewById(R.id.sign_up_button).performClick();
    }

    /**
     * String.valueOf turns a null error into "null", so a missing error fails the equality check
     * rather than throwing. The focus check shows the form moved to the failing field.
     */
    private void assertError(int id, String error) {
        TextView field = screen.findViewById(id);
        assertEquals(error, String.valueOf(field.getError()));
        assertTrue(field.hasFocus());
    }

    @Test
    public void studentSignsUpWithTheMailedCode() throws Exception {
        signUp("Jane Doe", EMAIL, "01712345678", "secret123", "secret123", true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_layout).getVisibility());
        String code = codeFromMail(mail, screen, 1);
        assertEquals("We've sent an email to j**e@campus.example email address Please Verify it.",
                ((TextView) screen.findViewById(R.id.message_text)).getText().toString());
        enterCode(screen, code);

        assertEquals("account created Success. Please log in", ShadowToast.getTextOfLatestToast());
        assertNotNull(screen.findViewById(R.id.log_in_button));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        String encrypted = EmailHelper.encrypt(screen, "secret123");
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(EMAIL, encrypted).isSuccessful());
        Map<String, Object> record = FirebaseFirestore.getInstance().documents("Students")
                .get(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Jane Doe", record.get("name"));
        assertEquals("01712345678", record.get("phone"));
        assertEquals(encrypted, record.get("password"));
    }

    @Test
    public void theFormRefusesBadInput() {
        signUp("", EMAIL, "017", "secret123", "secret123", true);
        assertError(R.id.name_input, "Enter your Full name!");
        signUp("Jane", "", "017", "secret123", "secret123", true);
        assertError(R.id.email_input, "Enter your Email Address!");
        signUp("Jane", "jane@gmail.com", "017", "secret123", "secret123", true);
        assertError(R.id.email_input, "Enter your University Email Address!");
        signUp("Jane", EMAIL, "", "secret123", "secret123", true);
        assertError(R.id.phone_input, "Enter your Phone Number!");
        signUp("Jane", EMAIL, "017", "", "", true);
        assertError(R.id.password_input, "Enter Password!");
        signUp("Jane", EMAIL, "017", "short", "short", true);
        assertError(R.id.password_input, "Password should be more than 8 digit!");
        signUp("Jane", EMAIL, "017", "secret123", "secret124", true);
        assertError(R.id.confirm_password_input, "Entered Password are not matched!");
        signUp("Jane", EMAIL, "017", "secret123", "secret123", false);
        assertError(R.id.terms_check_box, "Please accept the Terms and Conditions!");
        idle();
        // startMail set this to null, so it staying null shows that no failed submit went on to
        // that point.
        assertNull(SharedAppState.cachedConfig);
        assertEquals(0, mail.getReceivedMessages().length);
        assertNotNull(screen.findViewById(R.id.sign_up_button));
    }

    @Test
    public void theCodeScreenRefusesEmptyAndWrongCodesAndResends() throws Exception {
        signUp("Jane Doe", EMAIL, "01712345678", "secret123", "secret123", true);
        String first = codeFromMail(mail, screen, 1);
        // the fields move focus forwards on a digit and back when emptied
        type(screen, R.id.otp_num1, "1");
        assertTrue(screen.findViewById(R.id.otp_num2).hasFocus());
        type(screen, R.id.otp_num2, "");
        assertTrue(screen.findViewById(R.id.otp_num1).hasFocus());
        type(screen, R.id.otp_num1, "");

        click(screen, R.id.otp_continue);
        assertEquals("OTP is empty ! please enter an otp", snackbar(screen));
        enterCode(screen, first.equals("123456") ? "654321" : "123456");
        assertEquals("Invalid OTP", snackbar(screen));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        TextView timer = screen.findViewById(R.id.info_text);
        View resend = screen.findViewById(R.id.resend_otp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The pattern accepts 29 or 30 because the tick that falls on the 30 s mark may or may not
        // have run yet. After 61 s in total the resend link shows and the timer hides.
        assertTrue(timer.getText().toString().matches("Resend After (29|30) Seconds"));
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals(View.GONE, timer.getVisibility());

        // Resending sends a second mail with a new code, hides the link again and shows the timer.
        click(screen, R.id.resend_otp);
        String second = codeFromMail(mail, screen, 2);
        assertNotEquals(first, second);
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(View.VISIBLE, timer.getVisibility());
    }
}
