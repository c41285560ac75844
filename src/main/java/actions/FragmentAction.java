package actions;

import android.app.Dialog;

import app.dialogs.DialogHandler;

/** What a fragment's dialog button does; 8 (the profile's second dialog): the dialog is closed. */
public final class FragmentAction implements DialogHandler {
    public final Object fragment;
    public final int action;

    public FragmentAction(Object fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void handle(Dialog dialog) {
        dialog.dismiss();
    }
}
