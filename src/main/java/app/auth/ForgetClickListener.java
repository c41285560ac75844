package app.auth;

import android.view.View;

import com.midatro.uu_bus_traking_student.obfragment.ForgetFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.messaging.ForgotPasswordListener;
import app.util.KeyboardUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ClickListener for  {@link ForgetFragment}.
 */
public final class ForgetClickListener
        implements android.view.View.OnClickListener {

    public final int mode;
    public final ForgetFragment fragment;

    // This is the constructor of the ClickListener
    public ForgetClickListener(ForgetFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The onClick method handles clicks on different views based on their mode.
        switch (mode) {
            case 0: {
                // Handle click on the forgot password button.
                // Get the email text from the email text box and validates it.
                String email = ((TextInputEditText)fragment.binding.emailInput).getText().toString().trim();
                String emailPattern = "^[A-Za-z0-9+_.-]+@campus\\.example$";

                Pattern pattern = Pattern.compile(emailPattern);
                Matcher matcher = pattern.matcher(email);

                if (email.isEmpty()) {
                    ((TextInputEditText)fragment.binding.emailInput).setError("Please Enter your registered Email Address.");
                    ((TextInputEditText)fragment.binding.emailInput).requestFocus();
                } else if (!matcher.matches()) {
                    ((TextInputEditText)fragment.binding.emailInput).setError("Please Enter your University Registered Email Address.");
                    ((TextInputEditText)fragment.binding.emailInput).requestFocus();
                } else {
                    // The email is valid: show the loading state, sign in with the reset account
                    // and look up the student by the email address provided.
                    fragment.setLoading(true);
                    KeyboardUtils.hideKeyboard(fragment.navHost);
                    fragment.auth.signInWithEmailAndPassword("reset.admin@reset.example", "YOUR_ADMIN_PASSWORD")
                            .addOnCompleteListener(new ForgotPasswordListener(fragment,email,1));

                }
                break;
            }

            default:
                // Handle click on the back button by navigating back to the previous screen.
                fragment.navController.navigateUp();
                break;
        }
    }
}
