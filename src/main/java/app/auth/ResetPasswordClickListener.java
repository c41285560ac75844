/*
 * Handles the reset-password screen's buttons, with the branch chosen by mode. To submit, it
 * encrypts both password fields through EmailHelper and checks the plain new password. It then
 * compares the two encrypted values. If they match, it puts the encrypted password into the shared
 * cached student record and writes that record to the signed-in user's "Students" document.
 * ResultHandler receives success and UpdateFailureListener receives failure. Other modes go back.
 */
package app.auth;

import android.util.Log;
import android.view.View;

import com.midatro.uu_bus_traking_student.obfragment.ResetPasswordFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.handlers.SharedAppState;
import app.messaging.ResultHandler;
import mail.EmailHelper;
import update.UpdateFailureListener;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * A click listener for the ResetPasswordFragment.java
 */
public final class ResetPasswordClickListener
        implements android.view.View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 submits the new password, and any other value acts as back.
     */
    public final int mode;
    public final ResetPasswordFragment fragment;

    // The constructor of ResetPasswordClickListener class.
    public ResetPasswordClickListener(ResetPasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // The onClick method of the ResetPasswordClickListener class.
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Validate the user input and update the user password.
                String std_password_confirmPassword = "";
                String std_password = "";

                // Both fields are encrypted before validation so that they are compared as
                // encrypted strings. If encryption throws, the error is only logged and both
                // strings keep their empty starting values.
                try {
                    std_password = EmailHelper.encrypt(fragment.navHostScreen, Objects.requireNonNull(
                        ((TextInputEditText) fragment.binding.c).getText()).toString().trim());
                    std_password_confirmPassword = EmailHelper.encrypt(fragment.navHostScreen,
                        Objects.requireNonNull(((TextInputEditText) fragment.binding.d).getText()).toString().trim());
                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
                    Log.e("ERROR", "" + e.getLocalizedMessage());
                }

                // Emptiness and length are checked on the plain trimmed text of field d, not the
                // encrypted value. For example, "abc12345" has 8 characters and passes, while
                // "abc1234" has 7 and fails.
                String newPassword = Objects.requireNonNull(fragment.binding.d.getText()).toString().trim();
                if (newPassword.isEmpty()) {
                    ((TextInputEditText) fragment.binding.d).setError("Enter Password!");
                    fragment.binding.d.requestFocus();
                } else if (newPassword.length() < 8) {
                    // Check if the password is at least 8 characters long
                    ((TextInputEditText) fragment.binding.d).setError("Password should be more than 8 digit!");
                    fragment.binding.d.requestFocus();
                } else if (!std_password_confirmPassword.equals(std_password)) {
                    // Check if the confirmation password matches the new password
                    ((TextInputEditText) fragment.binding.c).setError("Entered Password are not matched!");
                    fragment.binding.c.requestFocus();
                } else {
                    // The shared cached record is changed in place before the write starts, so
                    // anything reading SharedAppState.cachedConfig sees the encrypted new password
                    // from this point on.
                    SharedAppState.cachedConfig.password = std_password;
                    fragment.setLoading(true);

                    // Store the updated student data in Firestore.
                    fragment.firestore
                            .a("Students")
                            .e(fragment.auth.getCurrentUser().getUid())
                            .b(SharedAppState.cachedConfig)
                            .addOnSuccessListener(new ResultHandler(fragment, 7))
                            .addOnFailureListener(new UpdateFailureListener(fragment, 5));


                }
                break;
            default:
                // Defers to the host activity's own back handling instead of using the navigation
                // controller.
                fragment.navHostScreen.onBackPressed();
                break;

        }

    }
}
