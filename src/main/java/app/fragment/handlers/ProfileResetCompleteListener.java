/*
 * Reacts to completed Play services tasks for the password-change screen, with the branch chosen
 * by type. Type 0 follows the re-authentication sign-in. On success it copies the encrypted
 * confirmation value from the fragment's email field into SharedAppState.cachedConfig.password and
 * clears the three inputs. It then passes the updated config, with the "Students" collection name
 * and the current user's uid, to a further task whose outcomes go to ResultHandler type 4 and
 * ProfileResetFailureListener type 1. Any other type turns loading off and shows a toast on
 * success.
 */
package app.fragment.handlers;

import app.handlers.SharedAppState;

import app.messaging.ResultHandler;

import app.ui.SnackbarUtils;

import com.midatro.uu_bus_traking_student.fragment.ProfileResetPassFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;


public final class ProfileResetCompleteListener implements OnCompleteListener {
    public final int type;
    public final ProfileResetPassFragment fragment;

    public ProfileResetCompleteListener(ProfileResetPassFragment profileResetPassFragment, int i) {
        this.type = i;
        this.fragment = profileResetPassFragment;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                ProfileResetPassFragment profileResetPassFragment = this.fragment;
                if (task.isSuccessful()) {
                    // This assignment must come before cachedConfig is handed on below, so the
                    // passed record carries the new value.
                    SharedAppState.cachedConfig.password = profileResetPassFragment.email;
                    ((TextInputEditText) profileResetPassFragment.binding.oldPasswordInput).setText("");
                    ((TextInputEditText) profileResetPassFragment.binding.newPasswordInput).setText("");
                    ((TextInputEditText) profileResetPassFragment.binding.confirmPasswordInput).setText("");
                    profileResetPassFragment.firestore.a("Students").e(profileResetPassFragment.auth.getCurrentUser().getUid()).b(SharedAppState.cachedConfig).addOnSuccessListener(new ResultHandler(profileResetPassFragment, 4)).addOnFailureListener(new ProfileResetFailureListener(profileResetPassFragment, 1));
                    return;
                }
                // An unsuccessful sign-in does nothing here; the failure listener registered on
                // the same task handles it.
                return;
            default:
                ProfileResetPassFragment profileResetPassFragment2 = this.fragment;
                profileResetPassFragment2.getClass();
                boolean isSuccessful = task.isSuccessful();
                ProfileResetPassFragment profileResetPassFragment3 = profileResetPassFragment2;
                // Loading is cleared whether or not the task succeeded; only success shows the
                // toast.
                profileResetPassFragment3.setLoading(false);
                if (isSuccessful) {
                    SnackbarUtils.showToast(profileResetPassFragment2.navHost, "password has been changed successfully ");
                    return;
                }
                return;
        }
    }
}
