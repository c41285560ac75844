/*
 * Handles task failures for the password-change screen, with the behaviour chosen by type. Each
 * branch turns loading off and shows the exception's message in a snackbar. Type 1 is registered
 * for the failure after the config is passed to the "Students" chain. It also logs the message and
 * restarts the flow by starting ObNavHostScreen and finishing the current host activity.
 */
package app.fragment.handlers;

import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import app.ui.SnackbarUtils;

import com.midatro.uu_bus_traking_student.fragment.ProfileResetPassFragment;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class ProfileResetFailureListener implements OnFailureListener {
    public final int type;
    public final ProfileResetPassFragment fragment;

    public ProfileResetFailureListener(ProfileResetPassFragment profileResetPassFragment, int i) {
        this.type = i;
        this.fragment = profileResetPassFragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Intent intent;
        switch (this.type) {
            case 0:
                ProfileResetPassFragment profileResetPassFragment = this.fragment;
                profileResetPassFragment.setLoading(false);
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null.
                SnackbarUtils.showSnackbar((RelativeLayout) profileResetPassFragment.binding.root, "" + exc.getLocalizedMessage());
                return;
            case 1:
                ProfileResetPassFragment profileResetPassFragment2 = this.fragment;
                profileResetPassFragment2.setLoading(false);
                SnackbarUtils.showSnackbar((RelativeLayout) profileResetPassFragment2.binding.root, exc.getLocalizedMessage());
                String localizedMessage = exc.getLocalizedMessage();
                // Unlike the other branches, a null message throws here before the log call, so
                // the screen switch below is skipped.
                Objects.requireNonNull(localizedMessage);
                Log.e("FireStore DB Store Error", localizedMessage);
                intent = new Intent(profileResetPassFragment2.navHost, ObNavHostScreen.class);
                profileResetPassFragment2.startActivity(intent);
                // Finishing the host removes the current activity, so back navigation from
                // ObNavHostScreen does not return to it.
                profileResetPassFragment2.navHost.finish();
                return;
            default:
                ProfileResetPassFragment profileResetPassFragment3 = this.fragment;
                profileResetPassFragment3.setLoading(false);
                SnackbarUtils.showSnackbar((RelativeLayout) profileResetPassFragment3.binding.root, "" + exc.getLocalizedMessage());
                return;
        }
    }
}
