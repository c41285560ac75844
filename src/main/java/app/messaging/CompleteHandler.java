package app.messaging;

import android.os.Bundle;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.obfragment.ResetPasswordFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.SnackbarUtils;

/**
 * Hears the account's password update after a reset (mode 4): opens the success screen, or
 * unlocks the form with the error.
 */
public final class CompleteHandler implements OnCompleteListener {
    public final int mode;
    public final ResetPasswordFragment fragment;

    public CompleteHandler(ResetPasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        fragment.setLoading(false);
        if (task.isSuccessful()) {
            fragment.navController.navigate(R.id.action_reset_password_to_success, new Bundle(), null);
        } else {
            SnackbarUtils.show(fragment.binding.a_3, "" + task.getException().getLocalizedMessage());
        }
    }
}
