package app.dialogs;

import android.app.Dialog;

/** What a dialog's button does (DialogActionClickListener), given the dialog. */
public interface DialogHandler {
    void handle(Dialog dialog);
}
