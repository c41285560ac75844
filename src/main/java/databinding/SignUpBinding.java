package databinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the sign-up layout, in the order SignUpFragment passes them: a root, b email,
 * c password, d phone, e log-in link, f confirm password, g terms box, h loading layout,
 * i sign-up button, j name.
 */
public final class SignUpBinding {
    public final RelativeLayout a;
    public final TextInputEditText b;
    public final TextInputEditText c;
    public final TextInputEditText d;
    public final TextView e;
    public final TextInputEditText f;
    public final CheckBox g;
    public final RelativeLayout h;
    public final AppCompatButton i;
    public final TextInputEditText j;

    public SignUpBinding(RelativeLayout a, TextInputEditText b, TextInputEditText c, TextInputEditText d, TextView e,
               TextInputEditText f, CheckBox g, RelativeLayout h, AppCompatButton i, TextInputEditText j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
