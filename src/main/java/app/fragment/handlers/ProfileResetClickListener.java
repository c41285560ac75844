/*
 * Handles the two clicks on the password-change screen, with the action chosen by the type given
 * at construction. Type 0 goes back, and any other type checks the three password fields and
 * starts a re-authentication. The checks stop at the first failing field, set its error and focus
 * it. Once all fields pass, the old and confirmed values are encrypted with EmailHelper, and the
 * old one is compared with SharedAppState.cachedConfig.password. The confirmed value stays in the
 * fragment's email field, where ProfileResetCompleteListener reads it later. The sign-in outcome
 * goes to ProfileResetCompleteListener and ProfileResetFailureListener, both with type 0.
 */
package app.fragment.handlers;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.handlers.SharedAppState;
import app.util.KeyboardUtils;
import mail.EmailHelper;
import app.ui.SnackbarUtils;

import com.midatro.uu_bus_traking_student.fragment.ProfileResetPassFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class ProfileResetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 navigates back, and any other value runs the password
     * submit.
     */
    public final int type;
    public final ProfileResetPassFragment fragment;

    public ProfileResetClickListener(ProfileResetPassFragment profileResetPassFragment, int i) {
        this.type = i;
        this.fragment = profileResetPassFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the field to focus when a check fails; every failing branch assigns it before the
        // shared requestFocus at the end.
        Object view2;
        switch (this.type) {
            case 0:
                this.fragment.navHost.onBackPressed();
                return;
            default:
                ProfileResetPassFragment profileResetPassFragment = this.fragment;
                String obj = Objects.requireNonNull(((TextInputEditText) profileResetPassFragment.binding.oldPasswordInput).getText()).toString();
                String obj2 = Objects.requireNonNull(((TextInputEditText) profileResetPassFragment.binding.newPasswordInput).getText()).toString();
                // The fragment's email field is reused to hold the confirm-password text, and
                // later its encrypted form, rather than an email address.
                profileResetPassFragment.email = Objects.requireNonNull(((TextInputEditText) profileResetPassFragment.binding.confirmPasswordInput).getText()).toString();
                if (obj.isEmpty()) {
                    ((TextInputEditText) profileResetPassFragment.binding.oldPasswordInput).setError("Enter your old password!");
                    view2 = profileResetPassFragment.binding.oldPasswordInput;
                } else if (obj2.isEmpty()) {
                    ((TextInputEditText) profileResetPassFragment.binding.newPasswordInput).setError("Enter New Password!");
                    view2 = profileResetPassFragment.binding.newPasswordInput;
                } else if (obj2.length() < 8) {
                    ((TextInputEditText) profileResetPassFragment.binding.newPasswordInput).setError("Password should be more than 8 digit!");
                    view2 = profileResetPassFragment.binding.newPasswordInput;
                } else if (!obj2.equals(profileResetPassFragment.email)) {
                    ((TextInputEditText) profileResetPassFragment.binding.confirmPasswordInput).setError("Entered Password are not matched!");
                    view2 = profileResetPassFragment.binding.confirmPasswordInput;
                } else {
                    // Passwords are compared in their encrypted form
                    try {
                        // obj is overwritten with the encrypted, trimmed old password. If
                        // encryption throws, the exception is only logged and obj keeps the raw
                        // text, which is then what gets compared below.
                        obj = EmailHelper.encrypt(profileResetPassFragment.navHost, ((TextInputEditText) profileResetPassFragment.binding.oldPasswordInput).getText().toString().trim());
                        profileResetPassFragment.email = EmailHelper.encrypt(profileResetPassFragment.navHost, ((TextInputEditText) profileResetPassFragment.binding.confirmPasswordInput).getText().toString().trim());
                        EmailHelper.encrypt(profileResetPassFragment.navHost, ((TextInputEditText) profileResetPassFragment.binding.newPasswordInput).getText().toString().trim());
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
                        Log.e("ERROR", "" + e.getLocalizedMessage());
                    }
                    // ProfileResetCompleteListener stores the encrypted confirm value in
                    // cachedConfig.password, so this comparison is between encrypted forms.
                    if (!obj.equals(SharedAppState.cachedConfig.password)) {
                        SnackbarUtils.showSnackbar((RelativeLayout) profileResetPassFragment.binding.root, "Wrong Old password!");
                        ((TextInputEditText) profileResetPassFragment.binding.oldPasswordInput).setError("Wrong Old password!");
                        ((TextInputEditText) profileResetPassFragment.binding.oldPasswordInput).requestFocus();
                        return;
                    }
                    // Equal encrypted old and confirm values mean the new password repeats the old
                    // one, so the change is refused.
                    if (obj.equals(profileResetPassFragment.email)) {
                        SnackbarUtils.showSnackbar((RelativeLayout) profileResetPassFragment.binding.root, "You can't update same password!");
                        return;
                    }
                    // Loading stays on past this handler; ProfileResetFailureListener type 0 turns
                    // it off if the sign-in fails.
                    profileResetPassFragment.setLoading(true);
                    KeyboardUtils.hideKeyboard(profileResetPassFragment.navHost);
                    // Signs the current user out before signing in again with the cached email and
                    // obj, the encrypted old password, as credentials.
                    profileResetPassFragment.auth.signOut();
                    profileResetPassFragment.auth.signInWithEmailAndPassword(SharedAppState.cachedConfig.email, obj).addOnCompleteListener(new ProfileResetCompleteListener(profileResetPassFragment, 0)).addOnFailureListener(new ProfileResetFailureListener(profileResetPassFragment, 0));
                    return;
                }
                ((TextInputEditText) view2).requestFocus();
                return;
        }
    }
}
