// Stand-in for the fused-location LocationRequest: how often updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    public final long intervalMillis;

    public LocationRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
