// Stand-in for the fused-location callback (LocationCallback) under the name requestLocationUpdates takes.
package app.location;

public interface LocationUpdateCallback extends LocationUpdateListener {
}
