/*
 * Tests the profile tab of NavHostScreen and the screens it opens: edit profile and photo, change
 * password, privacy page, help, rating, about and logout. setUp seeds a signed-in student whose
 * account password and Firestore "Students" record both hold the EmailHelper-encrypted password,
 * and caches the same record in SharedAppState.cachedConfig. openProfile builds the main screen
 * and taps the profile tab, and every click or result is followed by draining the main looper.
 * Checks read the stored record through stored, view text and errors, shadow dialogs and toasts,
 * and text anywhere in the window through shown.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.midatro.uu_bus_traking_student.screen.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.common.StudentRecord;
import app.handlers.SharedAppState;
import mail.EmailHelper;

/** Profile, edit profile and photo, change password, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * One address is used for the account, the record, the saved log-in preferences and the later
     * log-in.
     */
    private static final String EMAIL = "ana@campus.example";
    private NavHostScreen screen;
    /**
     * Set by openProfile; tests compare its current destination after each click.
     */
    private NavController nav;
    /**
     * The signed-in user's id, which is also the document key in Students and the photo file name.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        SharedAppState.ready = false;
        SharedAppState.pendingUri = null;
        SharedAppState.cachedSession = null;
        // a signed-in student: account and record hold the encrypted password
        String encrypted = encrypt("oldpass123");
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(EMAIL, encrypted);
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        StudentRecord student = new StudentRecord();
        student.name = "Ana Rahman";
        student.email = EMAIL;
        student.studentId = "2001234567";
        student.password = encrypted;
        FirebaseFirestore.getInstance().a("Students").e(uid).b(student);
        SharedAppState.cachedConfig = student;
        // Picasso's provider, which a device creates at start
        Robolectric.setupContentProvider(PicassoProvider.class);
        // granted: home asks nothing, so no request stays unanswered before the photo picker's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static String encrypt(String text) throws Exception {
        // The tests compare its output with stored values, so they rely on the same text always
        // encrypting to the same string.
        return EmailHelper.encrypt(RuntimeEnvironment.getApplication(), text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openProfile() {
        // A new main screen is built for each call, so a second call after logging in reads fresh
        // state.
        screen = Robolectric.buildActivity(NavHostScreen.class).setup().get();
        idle();
        nav = Navigation.findNavController(screen, R.id.fragment);
        click(R.id.nav_profile);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    private void back() {
        // onBackPressed alone only posts the navigation change; idling applies it before the next
        // check.
        screen.onBackPressed();
        idle();
    }

    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private boolean menuEnabled() {
        Menu menu = ((BottomNavigationView) screen.findViewById(R.id.bottom_nav)).getMenu();
        // Only the items at index 0 and 2 are checked.
        return menu.getItem(0).isEnabled() && menu.getItem(2).isEnabled();
    }

    private Object stored(String field) {
        // Reads a field of the student's document straight from the Firestore instance, bypassing
        // any screen state.
        return FirebaseFirestore.getInstance().documents("Students").get(uid).get(field);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // a snackbar still showing holds back the next test's
    }

    @Test
    public void profileShowsTheStudentAndEachEntryDoesItsJob() {
        openProfile();
        assertEquals("Ana Rahman", text(R.id.name_text).getText().toString());
        assertEquals(EMAIL, text(R.id.email_text).getText().toString());
        assertEquals("Edit Profile", text(R.id.profile_action_button).getText().toString());

        // Each row pairs an entry's button with the destination it should open. Every round trip
        // must return to nav_profile with the menu enabled again.
        int[][] screens = {{R.id.profile_action_button, R.id.edit_profile},
                {R.id.change_password_entry, R.id.change_password}, {R.id.privacy_entry, R.id.privacy}};
        for (int[] entry : screens) {
            click(entry[0]);
            assertEquals(entry[1], nav.getCurrentDestination().getId());
            back();
            assertEquals(R.id.nav_profile, nav.getCurrentDestination().getId());
            assertTrue(menuEnabled());
        }

        click(R.id.help_entry);
        Intent help = shadowOf(screen).getNextStartedActivity();
        // Joining action and data into one string lets a single assertion check both.
        assertEquals(Intent.ACTION_VIEW + " https://studio.example/", help.getAction() + " " + help.getDataString());
        click(R.id.rate_entry);
        assertEquals("market://details?id=com.midatro.uu_bus_traking_student",
                shadowOf(screen).getNextStartedActivity().getDataString());

        click(R.id.about_entry);
        Dialog about = shownDialog();
        about.findViewById(R.id.about_ok_button).performClick();
        assertFalse(about.isShowing());

        click(R.id.logout_entry);
        // Cancelling logout closes the dialog and keeps the user signed in.
        shownDialog().findViewById(R.id.logout_cancel_button).performClick();
        assertNull(shownDialog());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        screen.getSharedPreferences("loginStatus", Context.MODE_PRIVATE).edit() // as the log-in leaves them
                .putString("Email", EMAIL).putString("password", stored("password").toString()).commit();
        click(R.id.logout_entry);
        shownDialog().findViewById(R.id.logout_confirm_button).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Confirming logout signs the user out and clears the cached record.
        assertNull(SharedAppState.cachedConfig);
        assertEquals(ObNavHostScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // the next launch opens onboarding
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash moves on only after 2 s, so the looper is advanced that far before reading
        // the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ObNavHostScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestSignsUpAndBackLeavesTheProfile() {
        openProfile();
        click(R.id.back_image);
        assertEquals(R.id.nav_home, nav.getCurrentDestination().getId());

        // With ready set, the profile shows the guest view: a Sign Up action and no
        // change-password entry.
        SharedAppState.ready = true;
        click(R.id.nav_profile);
        assertEquals("Sign Up", text(R.id.profile_action_button).getText().toString());
        assertEquals(View.GONE, text(R.id.change_password_entry).getVisibility());
        click(R.id.profile_action_button);
        // Signing up as guest signs out before moving to onboarding.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(ObNavHostScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // a student who logs in next gets the student's profile
        Activity onboarding = Robolectric.buildActivity(ObNavHostScreen.class).setup().get();
        // Logs in through onboarding with the plain password; after that, the profile shows the
        // student's Edit Profile action again.
        SignUpTest.click(onboarding, R.id.explorer_log_in);
        SignUpTest.type(onboarding, R.id.log_in_email_input, EMAIL);
        SignUpTest.type(onboarding, R.id.log_in_password_input, "oldpass123");
        SignUpTest.click(onboarding, R.id.log_in_button);
        openProfile();
        assertEquals("Edit Profile", text(R.id.profile_action_button).getText().toString());
    }

    @Test
    public void privacyPageKeepsItsOverlayUntilThePageFinishes() {
        openProfile();
        click(R.id.privacy_entry);
        WebView web = screen.findViewById(R.id.policy_web_view);
        // The privacy page loads this URL in a WebView.
        assertEquals("https://sites.google.com/view/example-transit-policy", shadowOf(web).getLastLoadedUrl());
        // Until the page finishes, the overlay stays visible and both the back image and the
        // bottom menu are disabled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.panel_layout).getVisibility());
        assertFalse(screen.findViewById(R.id.back_image).isEnabled());
        assertFalse(menuEnabled());

        // The shadow WebView never finishes loading by itself, so the test calls the client's
        // onPageFinished to end the load.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, screen.findViewById(R.id.panel_layout).getVisibility());
        assertTrue(menuEnabled());
        click(R.id.back_image);
        assertEquals(R.id.nav_profile, nav.getCurrentDestination().getId());
    }

    private void changePassword(String old, String fresh, String confirm) {
        text(R.id.old_password_input).setText(old);
        text(R.id.new_password_input).setText(fresh);
        // The confirmation is typed into email_input.
        text(R.id.email_input).setText(confirm);
        click(R.id.reset_button);
    }

    @Test
    public void studentChangesThePasswordAndLogsInWithTheNewOne() throws Exception {
        openProfile();
        click(R.id.change_password_entry);
        changePassword("oldpass123", "newpass456", "newpass456");

        // The expected toast text ends with a space, and the match is exact.
        assertEquals("password has been changed successfully ", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.old_password_input).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.panel_layout).getVisibility());
        // The stored password is the encrypted new one.
        assertEquals(encrypt("newpass456"), stored("password"));
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        // Signing in with the old encrypted password now fails, and with the new one it succeeds.
        assertFalse(auth.signInWithEmailAndPassword(EMAIL, encrypt("oldpass123")).isSuccessful());
        assertTrue(auth.signInWithEmailAndPassword(EMAIL, encrypt("newpass456")).isSuccessful());
    }

    @Test
    public void badPasswordChangesAreRefused() throws Exception {
        openProfile();
        click(R.id.change_password_entry);
        // Each row holds the old password, new password, confirmation and expected error. "short"
        // has 5 characters, below the 8 required.
        String[][] cases = {{"", "newpass456", "newpass456", "Enter your old password!"},
                {"oldpass123", "", "", "Enter New Password!"},
                {"oldpass123", "short", "short", "Password should be more than 8 digit!"},
                {"oldpass123", "newpass456", "newpass789", "Entered Password are not matched!"}};
        // The field that should carry each row's error: the new-password field for both the empty
        // and the short case, and the confirmation field for a mismatch.
        int[] fields = {R.id.old_password_input, R.id.new_password_input, R.id.new_password_input, R.id.email_input};
        for (int i = 0; i < cases.length; i++) {
            changePassword(cases[i][0], cases[i][1], cases[i][2]);
            assertEquals(cases[i][3], String.valueOf(text(fields[i]).getError()));
        }
        changePassword("wrongpass1", "newpass456", "newpass456");
        // These refusals appear as on-screen text rather than field errors, so they are found by
        // prefix.
        assertEquals("Wrong Old password!", shown("Wrong Old"));
        changePassword("oldpass123", "oldpass123", "oldpass123");
        assertEquals("You can't update same password!", shown("You can't"));
        // After every refusal, the stored password is still the original.
        assertEquals(encrypt("oldpass123"), stored("password"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked photo for real
    public void editedProfileIsSavedAndAPickedPhotoIsStoredAndShown() throws Exception {
        openProfile();
        click(R.id.profile_action_button);
        assertEquals("Ana Rahman", text(R.id.full_name_input).getText().toString());
        assertEquals("2001234567", text(R.id.student_id_input).getText().toString());
        text(R.id.full_name_input).setText("Ana K. Rahman");
        text(R.id.student_id_input).setText("2009876543");
        // Saving writes name and studentId to the record, updates the profile name and hides the
        // loading panel.
        click(R.id.save_button);
        assertEquals("Ana K. Rahman", stored("name"));
        assertEquals("2009876543", stored("studentId"));
        assertEquals("Ana K. Rahman", text(R.id.name_text).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.panel_layout).getVisibility());

        // the photo: picked, compressed, uploaded as <uid>.jpg, the notice shown
        click(R.id.edit_photo_button);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // a file that is no image: nothing is uploaded, and the student is told
        Uri text = Uri.parse("content://media/external/file/2");
        // The bytes "notes" cannot be decoded as an image, so a toast is shown and no file is
        // written.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(text, () -> new ByteArrayInputStream("notes".getBytes()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(text));
        idle();
        assertEquals("This file can't be read as an image. Please pick another photo.", ShadowToast.getTextOfLatestToast());
        // An upload would land at storage/<uid>.jpg under the files directory.
        assertFalse(new File(screen.getFilesDir(), "storage/" + uid + ".jpg").exists());
        click(R.id.edit_photo_button);
        pick = shadowOf(screen).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400 by 300 RGB PNG made with ImageIO serves as the picked photo, and native graphics
        // mode decodes it.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The notice appears only after decoding, compressing and uploading finish, so the test
        // idles until it shows instead of idling once.
        SignUpTest.idleUntil(() -> shown("Your profile photo") != null);
        assertTrue(new File(screen.getFilesDir(), "storage/" + uid + ".jpg").length() > 0);
        assertEquals("Your profile photo was uploaded.", shown("Your profile photo"));

        // back on the profile, the picked photo shows
        back();
        // A BitmapDrawable in the profile image shows that the uploaded photo was loaded back.
        assertTrue(((ImageView) screen.findViewById(R.id.profile_image)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void badProfileEditsAreRefused() {
        openProfile();
        click(R.id.profile_action_button);
        // Each row holds name, student ID and expected error. "12345" has 5 digits where 10 are
        // required.
        String[][] cases = {{"Ana", "", "Enter your Student id!"}, {"", "2001234567", "Enter your Full name!"},
                {"Ana", "12345", "Enter valid Student id it should be 10 Digit!"}};
        // The field that should carry each row's error.
        int[] fields = {R.id.student_id_input, R.id.full_name_input, R.id.student_id_input};
        for (int i = 0; i < cases.length; i++) {
            text(R.id.full_name_input).setText(cases[i][0]);
            text(R.id.student_id_input).setText(cases[i][1]);
            click(R.id.save_button);
            assertEquals(cases[i][2], String.valueOf(text(fields[i]).getError()));
        }
        // No refused edit changed the stored name.
        assertEquals("Ana Rahman", stored("name"));
    }

    private String shown(String prefix) {
        // Searches the whole window, so text in dialogs is not reached, but snackbars in the
        // content are.
        return findText(screen.getWindow().getDecorView(), prefix);
    }

    private static String findText(View view, String prefix) {
        // Pre-order, depth-first search: a matching TextView is returned before its children are
        // looked at, and the first match found wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        // The ViewGroup test sits in the loop condition, so a plain view skips the loop and yields
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = findText(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
