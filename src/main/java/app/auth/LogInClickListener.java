package app.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.midatro.uu_bus_traking_student.obfragment.LogInFragment;
import com.google.android.material.textfield.TextInputEditText;

import androidx.navigation.ActionOnlyNavDirections;
import app.util.KeyboardUtils;
import mail.EmailHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * ClickListener for  {@link LogInFragment}.
 */
public final class LogInClickListener
        implements android.view.View.OnClickListener {

    public final int mode;
    public final LogInFragment fragment;

    // The constructor of the ClickListener.
    public LogInClickListener(LogInFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The onClick method handles clicks on different views based on their mode.
        switch (mode){
            case 0:
                // Get the email from the email edit text field
                String email = Objects.requireNonNull(((TextInputEditText) fragment.binding.emailInput)
                        .getText()).toString().trim();

                // Get the password from the password edit text field
                String std_password = Objects.requireNonNull(((TextInputEditText) fragment.binding.passwordInput)
                        .getText()).toString();
                try {
                    fragment.email= EmailHelper.encrypt(fragment.navHost,
                            std_password);
                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                         IllegalBlockSizeException | BadPaddingException |
                         UnsupportedEncodingException e) {
                    // Encrypting the password failed.
                    Log.e("ERROR",""+e.getLocalizedMessage());
                }

                String emailPattern = "^[A-Za-z0-9+_.-]+@campus\\.example$";
                // Validate the email and password fields.
                Pattern pattern = Pattern.compile(emailPattern);
                Matcher matcher = pattern.matcher(email);

                if (email.isEmpty()) {
                    // If the user did not enter an email address.
                    ((TextInputEditText) fragment.binding.emailInput)
                            .setError("Enter your Email Address!");
                    fragment.binding.emailInput.requestFocus();
                } else if (!matcher.matches()) {
                    // If the email entered is not a valid university email address
                    ((TextInputEditText) fragment.binding.emailInput)
                            .setError("Enter your University Email Address!");
                    fragment.binding.emailInput.requestFocus();
                } else if (std_password.isEmpty()) {
                    // If the user did not enter a password.
                    ((TextInputEditText) fragment.binding.passwordInput).setError("Enter your Password!");
                    fragment.binding.passwordInput.requestFocus();
                } else {
                    // If all validations pass, set the loading state and sign in the user
                    // with the encrypted password.
                    KeyboardUtils.hideKeyboard(fragment.requireActivity());
                    String emailAddress = fragment.email;
                    fragment.setLoading(true);
                    fragment.auth.signInWithEmailAndPassword(email, emailAddress)
                            .addOnCompleteListener(new LogInResultCallback(fragment,0));

                }
                break;

            case 1:
                // navigate with the action id
                fragment.navController.navigate(2131296326,
                        new Bundle(), null);
                break;

            default:
                // navigate with the action id
                fragment.navController.navigate(new ActionOnlyNavDirections(2131296328));
                break;
        }
    }
}
