/*
 * Reacts to a failed write according to mode: 5 treats the target as a ResetPasswordFragment, and
 * any other value treats it as an OTPFragment. In both cases it clears the fragment's loading
 * state and shows the exception's localized message in a snackbar on that fragment's view.
 */
package update;

import com.midatro.uu_bus_traking_student.obfragment.OTPFragment;
import com.midatro.uu_bus_traking_student.obfragment.ResetPasswordFragment;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.SnackbarUtils;

/**
 * A student record that could not be stored: 5 after a password reset, 3 after a sign-up. Unlocks
 * the screen and shows why.
 */
public final class UpdateFailureListener implements OnFailureListener {
    /**
     * Must match the target's type, or the cast in onFailure throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public UpdateFailureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 5: {
                ResetPasswordFragment fragment = (ResetPasswordFragment) target;
                fragment.setLoading(false);
                // Concatenating with an empty string turns a null message into the text null
                // instead of passing null on.
                SnackbarUtils.show(fragment.binding.a_3, "" + e.getLocalizedMessage());
                break;
            }
            // Mode 3 and any other value that is not 5 land here.
            default: {
                OTPFragment fragment = (OTPFragment) target;
                fragment.setLoading(false);
                SnackbarUtils.show(fragment.binding.root, "" + e.getLocalizedMessage());
                break;
            }
        }
    }
}
