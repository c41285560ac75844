/*
 * Reacts to a failed profile save. It unlocks the edit form, then shows the failure's message in a
 * snackbar on the fragment's root.
 */
package callbacks;

import android.view.View;

import app.ui.SnackbarUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.midatro.uu_bus_traking_student.fragment.EditProfileFragment;

/** 1: saving the edited profile failed; the form is unlocked and the reason shown. */
public final class FailureListener implements OnFailureListener {
    public final EditProfileFragment fragment;
    public final int action;

    public FailureListener(EditProfileFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onFailure(Exception e) {
        // The form is unlocked first, so the user can retry even if showing the message fails.
        fragment.setLoading(false);
        // Concatenating with "" turns a null message into the text "null" rather than throwing.
        SnackbarUtils.showSnackbar((View) fragment.binding.root, "" + e.getLocalizedMessage());
    }
}
