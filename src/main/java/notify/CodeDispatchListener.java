/*
 * Handles the outcome of sending the forgot-password code e-mail. Success opens the OTP screen,
 * and failure shows the reason on the form.
 */
package notify;

import android.os.Bundle;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.obfragment.ForgetFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.SnackbarUtils;

/**
 * Hears whether the forgot-password code e-mail went out (mode 5): opens the OTP screen, or
 * unlocks the form with the error.
 */
public final class CodeDispatchListener implements OnCompleteListener {
    public final int mode;
    public final ForgetFragment fragment;

    public CodeDispatchListener(ForgetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        // Loading is cleared before branching, so the form unlocks on success and on failure
        // alike.
        fragment.setLoading(false);
        if (task.isSuccessful()) {
            Bundle bundle = new Bundle();
            // isRoot false tells the OTP screen it was opened from the forgot-password flow.
            bundle.putBoolean("isRoot", false);
            fragment.navController.navigate(R.id.action_forget_to_otp, bundle, null);
        } else {
            // The snackbar is shown on the root layout, with the exception's message on a second
            // line.
            SnackbarUtils.show(fragment.binding.rootLayout, "The code could not be sent. Please try again.\n" + task.getException().getLocalizedMessage());
        }
    }
}
