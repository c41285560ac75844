/*
 * Runs one of three click actions on two Object fields that onClick casts by action. Action 0
 * dismisses a dialog, then navigates up with a NavController. Action 1, set by the
 * NoInternetRecever constructor, dismisses the dialog and finishes the receiver's activity. Any
 * other action treats primary as a Snackbar and secondary as another click listener. With the
 * generic constructor the caller must pass objects that match the action, or the casts throw
 * ClassCastException.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import com.midatro.uu_bus_traking_student.helper.NoInternetRecever;

import androidx.navigation.NavController;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object primary;
    public final Object secondary;
    public final int action;

    public MultiActionClickListener(int action, Object primary, Object secondary) {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The dialog goes in primary and the receiver in secondary, matching the casts in case 1.
     */
    public MultiActionClickListener(NoInternetRecever noInternetRecever, Dialog dialog) {
        this.action = 1;
        this.secondary = noInternetRecever;
        this.primary = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.action) {
            case 0:
                ((Dialog) primary).dismiss();
                ((NavController) secondary).navigateUp();
                return;
            case 1:
                int defaultValue = NoInternetRecever.DEFAULT_VALUE;
                NoInternetRecever noInternetRecever = (NoInternetRecever) secondary;
                ((Dialog) primary).dismiss();
                noInternetRecever.activity.finish();
                return;
            default:
                // The wrapped listener receives the same view and runs before the snackbar is
                // dismissed.
                BaseTransientBottomBar bar = (Snackbar) primary;
                ((View.OnClickListener) secondary).onClick(view);
                bar.dismiss();
                return;
        }
    }
}
