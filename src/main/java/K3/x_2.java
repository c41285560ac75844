package K3;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/** The Explorer screen's views: b the root, c Log in, d Scan, e Sign up. */
public final class x_2 {
    public final RelativeLayout b;
    public final AppCompatButton c;
    public final AppCompatButton d;
    public final AppCompatButton e;
    public final int kind;

    public x_2(RelativeLayout root, AppCompatButton signUp, AppCompatButton logIn,
               AppCompatButton explorer, int kind) {
        this.b = root;
        this.e = signUp;
        this.c = logIn;
        this.d = explorer;
        this.kind = kind;
    }
}
