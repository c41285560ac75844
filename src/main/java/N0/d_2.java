package N0;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of the password-changed layout kept by ChangePassSuccessFragment: b root, c continue
 * button.
 */
public final class d_2 {
    public final RelativeLayout b;
    public final AppCompatButton c;

    // kind is the layout number the caller passes (17); nothing reads it.
    public d_2(int kind, RelativeLayout b, AppCompatButton c) {
        this.b = b;
        this.c = c;
    }
}
