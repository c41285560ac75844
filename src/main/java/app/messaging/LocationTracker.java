package app.messaging;

import android.content.Context;

import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.SettingsClient;

import app.fragment.handlers.LocationDialogCallback;
import app.location.LocationUpdateCallback;

/** The home screen's location updates: each new location becomes the screen's lastLocation. */
public final class LocationTracker extends LocationSubscription {
    public final Context context;
    public final zzbi locationClient;
    public final LocationRequest locationRequest = new LocationRequest(10000);
    public final LocationUpdateCallback locationCallback;

    public LocationTracker(Context context, LocationDialogCallback owner) {
        this.context = context;
        this.locationClient = new zzbi(context);
        this.locationCallback = location -> owner.fragment.lastLocation = location;
        this.client = locationClient;
        this.listener = locationCallback;
    }

    /** Checks the location settings; when they allow it, updates are asked for (ResultHandler case 1). */
    @Override
    public void start() {
        new SettingsClient(context).checkLocationSettings(locationRequest).addOnSuccessListener(new ResultHandler(this, 1));
    }
}
