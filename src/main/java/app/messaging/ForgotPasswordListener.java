/*
 * Runs once the sign-in task ends, using the email captured at construction. On success it queries
 * Students for documents whose email field equals that address. It passes the results to
 * OnFetchSuccessListener mode 1 and any query failure to FailureHandler mode 3. On a failed
 * sign-in it handles the error itself.
 */
package app.messaging;

import android.util.Log;

import com.midatro.uu_bus_traking_student.obfragment.ForgetFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.failures.FailureHandler;
import app.handlers.OnFetchSuccessListener;
import app.ui.SnackbarUtils;

/**
 * Hears the reset account's sign-in (mode 1): then looks the student up in "Students" by the
 * given e-mail.
 */
public final class ForgotPasswordListener implements OnCompleteListener {
    public final int mode;
    public final ForgetFragment fragment;
    public final String email;

    public ForgotPasswordListener(ForgetFragment fragment, String email, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The query starts only after sign-in succeeded.
            fragment.firestore.a("Students").whereEqual("email", email).fetch()
                    .addOnSuccessListener(new OnFetchSuccessListener(1, fragment, email))
                    .addOnFailureListener(new FailureHandler(fragment, 3));
        } else {
            // Loading is turned off first so the form can be used again, then a fixed message is
            // shown and the task's exception is logged.
            fragment.setLoading(false);
            SnackbarUtils.show(fragment.binding.rootLayout, "Something want to wrong! please try again.");
            Log.e("Error", "Reset sign in: " + task.getException());
        }
    }
}
