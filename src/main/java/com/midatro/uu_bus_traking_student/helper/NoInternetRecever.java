/*
 * Watches connectivity broadcasts and, while no usable network is reported, shows one
 * non-cancelable dialog built from an inflated layout. Once a network is available again, it
 * dismisses that dialog. onReceive saves the broadcast's context into a field before building,
 * because the builder inflates and creates the dialog with that context. The refresh button gets a
 * ConfirmClickListener holding the received intent, and the cancel button gets a
 * MultiActionClickListener; each is given this receiver and the dialog. The dialog field persists
 * between broadcasts, so a dialog that is already showing is kept rather than stacked.
 */
package com.midatro.uu_bus_traking_student.helper;

import J1.a_2;

import app.handlers.ConfirmClickListener;
import app.handlers.MultiActionClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.midatro.uu_bus_traking_student.R;

public class NoInternetRecever extends BroadcastReceiver {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until the first onReceive call assigns it. buildNoInternetDialog reads it, so that
     * method can only work after a broadcast has arrived.
     */
    public Context context;
    /** The dialog shown while offline, closed when the network comes back. */
    public Dialog dialog;
    /**
     * Used as the inflation parent with attachToRoot false, so the dialog view takes its layout
     * params from it but is not added to it.
     */
    public final ViewGroup container;
    public final Activity activity;


    //! Constructor
    public NoInternetRecever(RelativeLayout container, Activity activity) {
        this.container = container;
        this.activity = activity;

    }

    public final Dialog buildNoInternetDialog(Intent intent) {
        View view = LayoutInflater.from(context).inflate(2131492988, container, false);
        // Every required view must exist, else the missing id is reported
        int missingId = 2131296492;
        // missingId is advanced to each id just before that lookup. When a null stops the chain,
        // the throw below names the first view that failed.
        AppCompatButton cancelButton = (AppCompatButton) a_2.g(view, 2131296492);
        if (cancelButton != null) {
            missingId = 2131296568;
            if ((ImageView) a_2.g(view, 2131296568) != null) {
                missingId = 2131296879;
                AppCompatButton refreshButton = (AppCompatButton) a_2.g(view, 2131296879);
                if (refreshButton != null) {
                    missingId = 2131296882;
                    if ((TextView) a_2.g(view, 2131296882) != null) {
                        missingId = 2131296884;
                        if ((TextView) a_2.g(view, 2131296884) != null) {
                            Dialog dialog = new Dialog(context);
                            dialog.setContentView(view);
                            // Back presses and outside touches do not close it; onReceive
                            // dismisses it once a network is back.
                            dialog.setCancelable(false);
                            refreshButton.setOnClickListener(new ConfirmClickListener(this, dialog, intent));
                            cancelButton.setOnClickListener(new MultiActionClickListener(this, dialog));
                            if (dialog.getWindow() != null) {
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with
                                // the height fitted to the content.
                                dialog.getWindow().setLayout(-1, -2);
                                dialog.getWindow()
                                        .setBackgroundDrawableResource(R.drawable.dilaog_conrer);
                            }
                            dialog.create();
                            return dialog;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // onReceive catches this, so a layout without one of these views just results in no
        // dialog.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network at all; both this and an unavailable
        // network count as offline.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            try {
                // Any exception while building or showing the dialog is swallowed here. One that
                // is already showing stays the only one.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = buildNoInternetDialog(intent);
                    dialog.show();
                }
            } catch (Exception ignored) {
            }
        } else if (dialog != null) {
            // The dialog shown while offline is closed.
            dialog.dismiss();
        }
    }
}
