/*
 * Handles taps on the sign-up form. Mode 0 reads the five text fields and the terms checkbox,
 * checks them, and encrypts the password. It then caches a new StudentRecord and a six-digit code
 * in SharedAppState and emails the code with a CodeSentListener; any other mode navigates away.
 * OtpVerifyListener later writes this cached record to Students/{uid}, so it is set before the
 * email goes out.
 */
package app.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.midatro.uu_bus_traking_student.obfragment.SignUpFragment;

import app.common.StudentRecord;
import app.handlers.SharedAppState;
import app.util.KeyboardUtils;
import mail.EmailHelper;
import otp.CodeSentListener;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * ClickListener for {@link SignUpFragment}: 0 the sign-up button, 1 the log-in link.
 */
public final class SignUpClickListener
        implements android.view.View.OnClickListener {

    /**
     * 0 selects the sign-up path; every other value falls to the default branch.
     */
    public final int mode;
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Each field's text is trimmed, so leading and trailing spaces never count, and
                // requireNonNull throws if a field gives null text.
                String name = Objects.requireNonNull(fragment.binding.j.getText()).toString().trim();
                String email = Objects.requireNonNull(fragment.binding.b.getText()).toString().trim();
                String phone = Objects.requireNonNull(fragment.binding.d.getText()).toString().trim();
                String password = Objects.requireNonNull(fragment.binding.c.getText()).toString().trim();
                String confirmPassword = Objects.requireNonNull(fragment.binding.f.getText()).toString().trim();

                // Validate the fields in the order of the form; the first failure is shown on its field.
                if (name.isEmpty()) {
                    showError(fragment.binding.j, "Enter your Full name!");
                } else if (email.isEmpty()) {
                    showError(fragment.binding.b, "Enter your Email Address!");
                } else if (!Pattern.matches("^[A-Za-z0-9+_.-]+@campus\\.example$", email)) {
                    showError(fragment.binding.b, "Enter your University Email Address!");
                } else if (phone.isEmpty()) {
                    showError(fragment.binding.d, "Enter your Phone Number!");
                } else if (password.isEmpty()) {
                    showError(fragment.binding.c, "Enter Password!");
                } else if (password.length() < 8) {
                    showError(fragment.binding.c, "Password should be more than 8 digit!");
                } else if (!password.equals(confirmPassword)) {
                    showError(fragment.binding.f, "Entered Password are not matched!");
                } else if (!((CheckBox) fragment.binding.g).isChecked()) {
                    showError(fragment.binding.g, "Please accept the Terms and Conditions!");
                } else {
                    // Keep the new student (with the encrypted password) until the code is verified.
                    StudentRecord student = new StudentRecord();
                    student.name = name;
                    student.email = email;
                    student.phone = phone;
                    // On an encryption error the method logs and returns before the keyboard is
                    // hidden or loading starts, so the form stays editable and nothing is cached.
                    try {
                        student.password = EmailHelper.encrypt(fragment.navHostScreen, password);
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                             IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
                        Log.e("ERROR", "" + e.getLocalizedMessage());
                        return;
                    }
                    KeyboardUtils.hideKeyboard(fragment.navHostScreen);
                    fragment.setLoading(true);
                    SharedAppState.cachedConfig = student;
                    // nextInt(900000) gives 0 to 899999, so the code runs from 100000 to 999999
                    // and always has six digits.
                    SharedAppState.pendingCount = new SecureRandom().nextInt(900000) + 100000;
                    // Send the verification code to the student's email; the OTP screen opens once it is sent.
                    EmailHelper.sendEmail(
                            email,
                            "Campus bus tracking app Registration Code",
                            "Hello Dear,\n" + name + "  \n" + "Your verification code : " + SharedAppState.pendingCount + " \n\nDon't Share your verification code !.",
                            new CodeSentListener(fragment, 0)
                    );
                }
                break;
            }

            default:
                // navigate with the action id (to the log-in screen)
                fragment.navController.navigate(2131296324, new Bundle(), null);
                break;
        }
    }

    /**
     * Puts the message on the field and moves focus there, so the input that failed is the one
     * shown.
     */
    private static void showError(TextView field, String error) {
        field.setError(error);
        field.requestFocus();
    }
}
