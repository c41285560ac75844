/*
 * Handles clicks for several unrelated views, where the action passed in also fixes the type
 * target is cast to. Action 0 flips HomeFragment.downDirection and reloads routes; 1 navigates up
 * from the policy fragment's host; 2 navigates from ChangePassSuccessFragment; 3 dismisses a
 * MaterialDatePicker; 4 clears a TextInputLayout's text; 5 shows an AutoCompleteTextView's
 * drop-down; any other value toggles password masking. A target of the wrong type throws
 * ClassCastException.
 */
package app.fragment.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import com.midatro.uu_bus_traking_student.fragment.HomeFragment;
import com.midatro.uu_bus_traking_student.fragment.PraivacyAndPolicyFragment;
import com.midatro.uu_bus_traking_student.obfragment.ChangePassSuccessFragment;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Flipped first so loadRoutes receives the new value: false becomes true and
                // routes load for the down direction.
                boolean toggled = !homeFragment.downDirection;
                homeFragment.downDirection = toggled;
                homeFragment.loadRoutes(toggled);
                return;
            case 1:
                PraivacyAndPolicyFragment praivacyAndPolicyFragment = (PraivacyAndPolicyFragment) this.target;
                // Finds the NavController by view ID in the host activity; navigateUp returns to
                // the previous destination.
                Navigation.findNavController(praivacyAndPolicyFragment.navHost, 2131296898).navigateUp();
                return;
            case 2:
                ChangePassSuccessFragment changePassSuccessFragment = (ChangePassSuccessFragment) this.target;
                changePassSuccessFragment.navController.navigate(new ActionOnlyNavDirections(2131296318));
                return;
            case 3:
                ((com.google.android.material.datepicker.MaterialDatePicker) this.target).dismiss();
                return;
            case 4:
                EditText editText = ((TextInputLayout) this.target).getEditText();
                // With no EditText, nothing is cleared and the end icon is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    ((TextInputLayout) this.target).refreshEndIconDrawableState();
                    return;
                }
                return;
            case 5:
                ((android.widget.AutoCompleteTextView) this.target).showDropDown();
                return;
            default:
                TextInputLayout delegate = (TextInputLayout) this.target;
                TextView textView = delegate.getEditText();
                if (textView != null) {
                    // Changing the transformation method can move the cursor, so the old selection
                    // end is saved here and restored below.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = delegate.getEditText();
                    // A field showing masked text is unmasked; otherwise masking is applied.
                    if (currentView == null || !(currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        delegate.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        delegate.getEditText().setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, and setSelection
                    // would reject that index.
                    if (selectionEnd >= 0) {
                        delegate.getEditText().setSelection(selectionEnd);
                    }
                    delegate.refreshEndIconDrawableState();
                    return;
                }
                return;
        }
    }
}
