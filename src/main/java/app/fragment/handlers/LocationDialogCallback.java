/*
 * Runs when the location dialog is confirmed: closes it, opens the system location settings screen
 * and sets the fragment's locationPending flag.
 */
package app.fragment.handlers;

import android.app.Dialog;
import android.content.Intent;

import com.midatro.uu_bus_traking_student.fragment.HomeFragment;

import dialogs.DialogCallback;

public final class LocationDialogCallback implements DialogCallback {
    public final HomeFragment fragment;

    public LocationDialogCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        HomeFragment homeFragment = this.fragment;
        dialog.dismiss();
        homeFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        // This callback sets the flag only on confirm; closing the dialog any other way does not
        // reach it.
        homeFragment.locationPending = true;
    }
}
