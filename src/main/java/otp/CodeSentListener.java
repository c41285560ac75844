/*
 * Handles the end of a task that e-mails a sign-up code, choosing its work by mode: mode 0 treats
 * the target as a SignUpFragment, and any other mode treats it as an OTPFragment. Both branches
 * clear the fragment's loading state first, so the screen unlocks whether or not sending worked.
 * On failure, the task's localized exception message is added to a retry prompt in a snackbar.
 */
package otp;

import android.os.Bundle;
import android.view.View;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.obfragment.OTPFragment;
import com.midatro.uu_bus_traking_student.obfragment.SignUpFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.auth.OtpCountdownTimer;
import app.ui.SnackbarUtils;

/**
 * Hears whether a sign-up code e-mail went out: 0 from the sign-up form (opens the OTP screen),
 * 7 a code sent again from the OTP screen (starts the countdown again).
 */
public final class CodeSentListener implements OnCompleteListener {
    /**
     * Chooses the branch in onComplete. The target must be the matching fragment type, or the cast
     * throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public CodeSentListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0: {
                SignUpFragment fragment = (SignUpFragment) target;
                fragment.setLoading(false);
                if (task.isSuccessful()) {
                    Bundle bundle = new Bundle();
                    // The OTP destination gets isRoot set to true in its navigation arguments.
                    bundle.putBoolean("isRoot", true);
                    fragment.navController.navigate(R.id.action_sign_up_to_otp, bundle, null);
                } else {
                    SnackbarUtils.show(fragment.binding.a, "The code could not be sent. Please try again.\n" + task.getException().getLocalizedMessage());
                }
                break;
            }
            // Every mode other than 0 lands here, including 7.
            default: {
                OTPFragment fragment = (OTPFragment) target;
                fragment.setLoading(false);
                if (task.isSuccessful()) {
                    SnackbarUtils.show(fragment.binding.root, "A new code has been sent to your email.");
                    fragment.binding.infoText.setVisibility(View.VISIBLE);
                    // The new timer runs for 60000 ms, one minute. It is stored in resendTimer, so
                    // the fragment holds the running instance.
                    fragment.resendTimer = new OtpCountdownTimer(fragment, 60000L).start();
                } else {
                    // Showing the resend control again on failure lets the user ask for a code
                    // once more.
                    fragment.binding.resendOtp.setVisibility(View.VISIBLE);
                    SnackbarUtils.show(fragment.binding.root, "The code could not be sent. Please try again.\n" + task.getException().getLocalizedMessage());
                }
                break;
            }
        }
    }
}
