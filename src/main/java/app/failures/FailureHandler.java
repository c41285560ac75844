package app.failures;

import com.midatro.uu_bus_traking_student.obfragment.ForgetFragment;
import com.google.android.gms.tasks.OnFailureListener;

import app.ui.SnackbarUtils;

/**
 * A failed step of the forgot-password look-up (mode 3): unlocks the form and shows why.
 */
public final class FailureHandler implements OnFailureListener {
    public final int mode;
    public final ForgetFragment fragment;

    public FailureHandler(ForgetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        fragment.setLoading(false);
        SnackbarUtils.show(fragment.binding.rootLayout, "" + e.getLocalizedMessage());
    }
}
