package m;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The log-in screen's views: the root, the two inputs, b the forgot-password link, f the log-in
 * button, g the progress overlay, h the sign-up link.
 */
public final class r1_2 {
    public final RelativeLayout rootLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextView b;
    public final AppCompatButton f;
    public final RelativeLayout g;
    public final TextView h;

    public r1_2(RelativeLayout rootLayout, TextInputEditText emailInput,
                TextInputEditText passwordInput, TextView forgetPassword, AppCompatButton logIn,
                RelativeLayout progress, TextView signUp) {
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.b = forgetPassword;
        this.f = logIn;
        this.g = progress;
        this.h = signUp;
    }
}
