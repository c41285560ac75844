/*
 * Holds the change-password screen's views as plain Objects, so each needs a cast to its widget
 * type before use. Values are set once and never change.
 */
package holders;

import android.widget.RelativeLayout;

/** The change-password screen's views (fragment_profile_reset_pass). */
public final class ProfileResetPassBinding {
    public final Object root;
    public final Object backButton;
    public final Object confirmPasswordInput;
    public final Object newPasswordInput;
    public final Object oldPasswordInput;
    public final Object loadingLayout;
    public final Object submitButton;

    /**
     * The trailing kind argument is not stored. The other arguments map to fields in parameter
     * order.
     */
    public ProfileResetPassBinding(RelativeLayout root, Object backButton, Object confirmPasswordInput,
            Object newPasswordInput, Object oldPasswordInput, Object loadingLayout, Object submitButton, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
        this.loadingLayout = loadingLayout;
        this.submitButton = submitButton;
    }
}
