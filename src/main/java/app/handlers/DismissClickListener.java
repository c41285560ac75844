/*
 * Dismisses the stored dialog when clicked. Action 0 and every other action value take the same
 * dismiss call, so the action value never changes the result.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public DismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
