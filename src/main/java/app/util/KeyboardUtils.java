/*
 * Hides the soft keyboard from the activity's focused window. Formats today's date as day, short
 * month name and four-digit year.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Hides the soft keyboard; gives today's date as the schedules store it. */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a fresh View stands in, so the token lookup below never
            // dereferences null.
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Today, "dd MMM yyyy". */
    public static String currentDate() {
        // A new formatter is made on each call because SimpleDateFormat must not be shared across
        // threads. The month name follows the device's default locale, so the text differs between
        // languages.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
    }

    public static String generateToken() {
        return currentDate();
    }
}
