package views;

import android.view.View;

/** The splash screen's views. */
public class SplashBinding {
    public final View root;

    public SplashBinding(View root, int kind) {
        this.root = root;
    }
}
