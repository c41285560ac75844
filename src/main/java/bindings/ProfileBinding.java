/*
 * Holds the profile screen's views as plain Objects, so callers cast each one to its widget type
 * before use. Values are set once in the constructor and never change.
 */
package bindings;

import android.widget.RelativeLayout;

/** The profile screen's views (fragment_profile), named by the variables ProfileFragment gives them. */
public final class ProfileBinding {
    public final Object root;
    public final Object backButton;
    public final Object actionButton;
    public final Object emailText;
    public final Object addressText;
    public final Object editText;
    public final Object nameText;
    public final Object logoutText;
    public final Object changePasswordText;
    public final Object loginText;
    public final Object helpText;
    public final Object profileImage;

    /**
     * Arguments map to fields in the same order as the parameter list. A swapped argument would
     * put one view under another's name without any compile error.
     */
    public ProfileBinding(RelativeLayout root, Object backButton, Object actionButton, Object emailText,
            Object addressText, Object editText, Object nameText, Object logoutText, Object changePasswordText,
            Object loginText, Object helpText, Object profileImage) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.emailText = emailText;
        this.addressText = addressText;
        this.editText = editText;
        this.nameText = nameText;
        this.logoutText = logoutText;
        this.changePasswordText = changePasswordText;
        this.loginText = loginText;
        this.helpText = helpText;
        this.profileImage = profileImage;
    }
}
