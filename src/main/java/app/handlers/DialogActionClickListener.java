/*
 * Forwards a click to DialogHandler.handle with the stored dialog. Both branches of the action
 * switch make the same call, so the action value given to the constructor does not change what
 * happens.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import app.dialogs.DialogHandler;

public final class DialogActionClickListener implements View.OnClickListener {
    public final DialogHandler handler;
    public final Dialog dialog;
    public final int action;

    public DialogActionClickListener(DialogHandler handler, Dialog dialog, int action) {
        this.action = action;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.handler.handle(this.dialog);
                return;
            default:
                this.handler.handle(this.dialog);
                return;
        }
    }
}
