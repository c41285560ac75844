package bindings;

import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The main screen's views: b and contentView the root, bottomNav the bottom navigation. */
public final class ActivityNavBinding {
    public final Object b;
    public final Object contentView;
    public final Object bottomNav;

    public ActivityNavBinding(int kind, RelativeLayout root, BottomNavigationView bottomNav) {
        this.b = root;
        this.contentView = root;
        this.bottomNav = bottomNav;
    }
}
