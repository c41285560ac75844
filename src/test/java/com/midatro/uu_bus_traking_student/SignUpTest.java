package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.handlers.SharedAppState;
import mail.EmailHelper;

/** J5 sign up with a code e-mailed through a local SMTP server (GreenMail on loopback). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    static final String EMAIL = "jane@campus.example";
    private GreenMail mail;
    private Activity screen;

    /** Starts GreenMail on a free loopback port and points the app's SMTP settings at it. */
    static GreenMail startMail() {
        GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
        mail.start();
        EmailHelper.smtpHost = "127.0.0.1";
        EmailHelper.smtpPort = mail.getSmtp().getPort();
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        SharedAppState.cachedConfig = null;
        return mail;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the mail goes out on a background thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits for the count-th mail to the address and gives its six-digit code. */
    static String codeFromMail(GreenMail mail, Activity screen, int count) throws Exception {
        assertTrue(mail.waitForIncomingEmail(10000, count));
        MimeMessage message = mail.getReceivedMessages()[count - 1];
        assertEquals(EMAIL, message.getAllRecipients()[0].toString());
        Matcher code = Pattern.compile("verification code : (\\d{6})").matcher(GreenMailUtil.getBody(message));
        assertTrue(code.find());
        waitFor(() -> screen.findViewById(R.id.loading_layout) == null
                || screen.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return code.group(1);
    }

    static void enterCode(Activity screen, String code) {
        int[] fields = {R.id.otp_num1, R.id.otp_num2, R.id.otp_num3, R.id.otp_num4, R.id.otp_num5, R.id.otp_num6};
        for (int i = 0; i < 6; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        screen.findViewById(R.id.otp_continue).performClick();
        idle();
    }

    static String snackbar(Activity screen) {
        return ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Before
    public void setUp() {
        mail = startMail();
        screen = Robolectric.buildActivity(ObNavHostScreen.class).setup().get();
        idle();
        screen.findViewById(R.id.explorer_sign_up).performClick();
        idle();
    }

    @After
    public void tearDown() {
        mail.stop();
    }

    private EditText input(int id) {
        return screen.findViewById(id);
    }

    private void signUp(String name, String email, String phone, String password, String confirm, boolean terms) {
        input(R.id.name_input).setText(name);
        input(R.id.email_input).setText(email);
        input(R.id.phone_input).setText(phone);
        input(R.id.password_input).setText(password);
        input(R.id.confirm_password_input).setText(confirm);
        ((CheckBox) screen.findViewById(R.id.terms_check_box)).setChecked(terms);
        screen.findViewById(R.id.sign_up_button).performClick();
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
        assertNull(FirebaseAuth.getInstance().f);
        String encrypted = EmailHelper.encrypt(screen, "secret123");
        assertTrue(FirebaseAuth.getInstance().c(EMAIL, encrypted).isSuccessful());
        Map<String, Object> record = FirebaseFirestore.getInstance().documents("Students")
                .get(FirebaseAuth.getInstance().f.b.a);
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

        assertNull(SharedAppState.cachedConfig);
        assertEquals(0, mail.getReceivedMessages().length);
        assertNotNull(screen.findViewById(R.id.sign_up_button));
    }

    private void assertError(int id, String error) {
        TextView field = screen.findViewById(id);
        assertEquals(error, String.valueOf(field.getError()));
        assertTrue(field.hasFocus());
    }

    @Test
    public void theCodeScreenRefusesEmptyAndWrongCodesAndResends() throws Exception {
        signUp("Jane Doe", EMAIL, "01712345678", "secret123", "secret123", true);
        String first = codeFromMail(mail, screen, 1);

        EditText num1 = input(R.id.otp_num1);
        num1.setText("1");
        assertTrue(input(R.id.otp_num2).hasFocus());
        input(R.id.otp_num2).setText("");
        assertTrue(num1.hasFocus());
        num1.setText("");

        screen.findViewById(R.id.otp_continue).performClick();
        idle();
        assertEquals("OTP is empty ! please enter an otp", snackbar(screen));
        String wrong = first.equals("123456") ? "654321" : "123456";
        enterCode(screen, wrong);
        assertEquals("Invalid OTP", snackbar(screen));
        assertNull(FirebaseAuth.getInstance().f);

        TextView timer = screen.findViewById(R.id.info_text);
        View resend = screen.findViewById(R.id.resend_otp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(timer.getText().toString().matches("Resend After (29|30) Seconds"));
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals(View.GONE, timer.getVisibility());

        resend.performClick();
        idle();
        String second = codeFromMail(mail, screen, 2);
        assertNotEquals(first, second);
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(View.VISIBLE, timer.getVisibility());
        enterCode(screen, second);
        assertEquals("account created Success. Please log in", ShadowToast.getTextOfLatestToast());
    }
}
