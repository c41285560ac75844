// Stand-in for the fused location provider client over android.location.LocationManager: the last
// known location of the enabled providers, and updates from each of them.
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.location.LocationUpdateListener;

public class zzbi {
    private final LocationManager manager;

    public zzbi(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the enabled providers, or null. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return Tasks.forResult(last);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationUpdateListener listener, Looper looper) {
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationUpdateListener listener) {
        manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
