package databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/** Views of the Explorer layout kept by ExplorerFragment: the root and its three buttons. */
public final class ExplorerBinding {
    public final RelativeLayout root;
    public final AppCompatButton logIn;
    public final AppCompatButton scan;
    public final AppCompatButton signUp;

    public ExplorerBinding(RelativeLayout root, AppCompatButton signUp, AppCompatButton logIn,
                           AppCompatButton scan) {
        this.root = root;
        this.signUp = signUp;
        this.logIn = logIn;
        this.scan = scan;
    }
}
