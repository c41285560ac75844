/*
 * Runs one of two click actions, chosen by which constructor built the listener. The FirebaseAuth
 * constructor sets action 0. A click then signs out, opens ObNavHostScreen, dismisses the dialog
 * and finishes the NavHostScreen. It also resets SharedAppState's static fields and clears the
 * "loginStatus" preferences. The NoInternetRecever constructor sets action 1. A click then
 * dismisses the dialog and passes the stored intent back into the receiver's onReceive. The fields
 * are typed Object so one class can carry either pair, and onClick casts them back according to
 * action.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.KeyboardUtils;

import com.midatro.uu_bus_traking_student.helper.NoInternetRecever;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.google.firebase.auth.FirebaseAuth;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Holds the FirebaseAuth for action 0 or the NoInternetRecever for action 1.
     */
    public final Object owner;
    public final Dialog dialog;
    /**
     * Holds the Intent for action 1 or the NavHostScreen for action 0.
     */
    public final Object payload;
    public final int action;

    public ConfirmClickListener(NoInternetRecever noInternetRecever, Dialog dialog, Intent intent) {
        this.action = 1;
        this.owner = noInternetRecever;
        this.dialog = dialog;
        this.payload = intent;
    }

    public ConfirmClickListener(FirebaseAuth firebaseAuth, NavHostScreen navHostScreen, Dialog dialog) {
        this.action = 0;
        this.owner = firebaseAuth;
        this.payload = navHostScreen;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object payload = this.payload;
        Dialog dialog = this.dialog;
        Object owner = this.owner;
        // Only 0 and 1 are ever set, so default is the action 1 path.
        switch (this.action) {
            case 0:
                FirebaseAuth firebaseAuth = (FirebaseAuth) owner;
                firebaseAuth.signOut();
                NavHostScreen navHostScreen = (NavHostScreen) payload;
                // The next screen is started from the current activity before finish() is called
                // on it.
                navHostScreen.startActivity(new Intent(navHostScreen, ObNavHostScreen.class));
                dialog.dismiss();
                navHostScreen.finish();
                // Clears the static state for the next login; sessionToken gets a fresh generated
                // token rather than null.
                SharedAppState.pendingUri = null;
                SharedAppState.pendingCount = 0;
                SharedAppState.cachedConfig = null;
                SharedAppState.pendingItems = null;
                SharedAppState.retryItems = null;
                SharedAppState.sessionToken = KeyboardUtils.generateToken();
                SharedAppState.ready = false;
                // clear() then apply() empties the file in memory at once and writes it to disk
                // asynchronously.
                navHostScreen.getSharedPreferences("loginStatus", Context.MODE_PRIVATE).edit().clear().apply();
                return;
            default:
                int defaultValue = NoInternetRecever.DEFAULT_VALUE;
                NoInternetRecever noInternetRecever = (NoInternetRecever) owner;
                dialog.dismiss();
                // Calls onReceive with the receiver's stored context and the kept intent, so the
                // receiver handles that same intent again.
                noInternetRecever.onReceive(noInternetRecever.context, (Intent) payload);
                return;
        }
    }
}
