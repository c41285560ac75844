// Stand-in for the fused-location settings check's response (LocationSettingsResponse): the request
// that can be served with the device's location on.
package app.location;

import com.google.android.gms.location.LocationRequest;

public final class LocationSettingsResult {
    public final LocationRequest request;

    public LocationSettingsResult(LocationRequest request) {
        this.request = request;
    }
}
