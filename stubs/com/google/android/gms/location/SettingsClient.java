// Stand-in for the fused-location SettingsClient over android.location.LocationManager: the check
// passes when the device's location is on and fails otherwise.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.location.LocationSettingsResult;

public final class SettingsClient {
    private final LocationManager manager;

    public SettingsClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResult> checkLocationSettings(LocationRequest request) {
        if (!manager.isLocationEnabled()) {
            return Tasks.forException(new IllegalStateException("Location is turned off"));
        }
        return Tasks.forResult(new LocationSettingsResult(request));
    }
}
