package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the log-in layout kept by LogInFragment: the root, the two inputs, the forgot-password
 * link, the log-in button, the progress overlay and the sign-up link.
 */
public final class LogInBinding {
    public final RelativeLayout rootLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextView forgetPassword;
    public final AppCompatButton logInButton;
    public final RelativeLayout progress;
    public final TextView signUp;

    public LogInBinding(RelativeLayout rootLayout, TextInputEditText emailInput,
                        TextInputEditText passwordInput, TextView forgetPassword, AppCompatButton logInButton,
                        RelativeLayout progress, TextView signUp) {
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.forgetPassword = forgetPassword;
        this.logInButton = logInButton;
        this.progress = progress;
        this.signUp = signUp;
    }
}
