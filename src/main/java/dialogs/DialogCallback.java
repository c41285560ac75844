package dialogs;

import android.app.Dialog;

import app.dialogs.DialogHandler;

/** A dialog's confirm action: the DialogHandler that DialogActionClickListener runs. */
public interface DialogCallback extends DialogHandler {
    void onConfirm(Dialog dialog);

    @Override
    default void handle(Dialog dialog) {
        onConfirm(dialog);
    }
}
