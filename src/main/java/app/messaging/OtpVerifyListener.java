/*
 * Runs once the account-creation task ends. On success it writes SharedAppState.cachedConfig, the
 * record SignUpClickListener cached, to Students/{uid} using the current user's uid. A successful
 * write goes to ResultHandler case 6 and a failed one to UpdateFailureListener mode 3.
 */
package app.messaging;

import com.midatro.uu_bus_traking_student.obfragment.OTPFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.handlers.SharedAppState;
import app.ui.SnackbarUtils;
import update.UpdateFailureListener;

/**
 * Hears the new account's creation after the right sign-up code (mode 3): stores the student
 * record under Students/{uid}; ResultHandler case 6 goes on from there.
 */
public final class OtpVerifyListener implements OnCompleteListener {
    public final int mode;
    public final OTPFragment fragment;

    public OtpVerifyListener(OTPFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The uid comes from the user just created, so the record is keyed to that account.
            fragment.firestore.a("Students")
                    .e(fragment.auth.getCurrentUser().getUid())
                    .b(SharedAppState.cachedConfig)
                    .addOnSuccessListener(new ResultHandler(fragment, 6))
                    .addOnFailureListener(new UpdateFailureListener(fragment, 3));
        } else {
            // On failure loading is turned off before the error snackbar, so the form is usable
            // again.
            fragment.setLoading(false);
            SnackbarUtils.show(fragment.binding.root, "" + task.getException().getLocalizedMessage());
        }
    }
}
