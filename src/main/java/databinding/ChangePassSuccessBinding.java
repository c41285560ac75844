/*
 * Holds the password-changed layout's root and its continue button for ChangePassSuccessFragment.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/** Views of the password-changed layout kept by ChangePassSuccessFragment. */
public final class ChangePassSuccessBinding {
    public final RelativeLayout root;
    public final AppCompatButton continueButton;

    /**
     * Both views are final and assigned once.
     */
    public ChangePassSuccessBinding(RelativeLayout root, AppCompatButton continueButton) {
        this.root = root;
        this.continueButton = continueButton;
    }
}
