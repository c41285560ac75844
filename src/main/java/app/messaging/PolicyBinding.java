/*
 * Holds the policy page's root and three views, set once by the constructor. The views are typed
 * Object here, so reading one as a view needs a cast.
 */
package app.messaging;

import android.widget.RelativeLayout;

/** The privacy page's views (fragment_projivecy_and_policy). */
public final class PolicyBinding {
    public final Object root;
    public final Object backButton;
    public final Object loadingLayout;
    public final Object webView;

    public PolicyBinding(RelativeLayout root, Object backButton, Object loadingLayout, Object webView, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.loadingLayout = loadingLayout;
        this.webView = webView;
    }
}
