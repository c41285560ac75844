package databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the reset-password layout, set one by one by ResetPasswordFragment: a_3 root, b back,
 * c confirm password, d new password, e loading layout, f reset button.
 */
public final class ResetPasswordBinding {
    public RelativeLayout a_3;
    public ImageButton b;
    public TextInputEditText c;
    public TextInputEditText d;
    public RelativeLayout e;
    public AppCompatButton f;
}
