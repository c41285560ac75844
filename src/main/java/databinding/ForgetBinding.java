/*
 * Holds the forgot-password screen's views: the root for snackbars, the back button, the e-mail
 * input, the progress layout and the send button.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the forgot-password layout kept by ForgetFragment.
 */
public final class ForgetBinding {
    /**
     * CodeDispatchListener shows its send-failure snackbar on this root, so the field must hold a
     * view attached to the screen.
     */
    public final RelativeLayout rootLayout;
    public final ImageButton backButton;
    public final TextInputEditText emailInput;
    public final RelativeLayout progressLayout;
    public final AppCompatButton sendButton;

    /**
     * Parameter order matches field order, so callers must pass views in exactly this sequence.
     */
    public ForgetBinding(RelativeLayout rootLayout, ImageButton backButton, TextInputEditText emailInput,
                         RelativeLayout progressLayout, AppCompatButton sendButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.progressLayout = progressLayout;
        this.sendButton = sendButton;
    }
}
