/*
 * Shows short notices and joins messaging topics. Every snackbar call ends in show() as a long
 * snackbar on the given root. Every toast call ends in showToast() as a short toast.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import app.handlers.LogFailureListener;

/** Short messages to the user: a snackbar on a screen's root, or a toast. */
public class SnackbarUtils {

    public static void show(View root, String message) {
        // Snackbar.make looks upward from root for a suitable parent, so any view attached to the
        // screen can serve as root.
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackbar(View root, String message) {
        show(root, message);
    }

    public static void showError(View root, String message) {
        show(root, message);
    }

    public static void showSuccess(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void subscribeTopic(String topic) {
        // Only a failed subscription gets a listener. Success needs nothing more.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnFailureListener(new LogFailureListener(1));
    }
}
