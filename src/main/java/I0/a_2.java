package I0;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the forgot-password layout kept by ForgetFragment.
 */
public final class a_2 {
    public final RelativeLayout rootLayout;
    public final ImageButton backButton;
    public final TextInputEditText emailInput;
    public final RelativeLayout progressLayout;
    public final AppCompatButton sendButton;

    // kind is the layout number the caller passes (7); nothing reads it.
    public a_2(RelativeLayout rootLayout, ImageButton backButton, TextInputEditText emailInput,
               RelativeLayout progressLayout, AppCompatButton sendButton, int kind) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.progressLayout = progressLayout;
        this.sendButton = sendButton;
    }
}
