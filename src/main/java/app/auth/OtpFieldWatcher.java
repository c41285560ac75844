package app.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A TextWatcher for an OTP input field that moves focus to the next field when text is entered.
 */
public final class OtpFieldWatcher
        implements TextWatcher {

    public final EditText nextField;
    public final EditText previousField;

    // A constructor of the OTP field watcher that takes two EditText fields as params.
    public OtpFieldWatcher(EditText nextField, EditText previousField) {
        // Set the next and previous fields.
        this.nextField = nextField;
        this.previousField = previousField;

    }

    // The onTextChanged checks if text has been entered and, if so, moves focus to the next field.
    // If the next field is null, no error occurs.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Check if text has been entered.
        if (s.length() != 0) {
            // Move focus to the next field.
            if (nextField != null) {
                //If the next field is null, no error occurs.
                nextField.requestFocus();
            }

        }
    }

    //The afterTextChanged checks if the field has been emptied and, if so, moves focus to the previous field.
    @Override
    public void afterTextChanged(Editable s) {
        // Check if the field is empty.
        if (s.length() == 0) {
            // Move focus to the previous field.
            if (previousField != null) {
                //If the previous field is null, no error occurs.
                previousField.requestFocus();
            }

        }
    }

    // A beforeTextChanged is not used in this implementation.
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This method is not used in this implementation.
    }
}
