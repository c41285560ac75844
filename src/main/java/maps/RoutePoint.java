package maps;

/** A point of a route on the map. */
public final class RoutePoint {
    public final double latitude;
    public final double longitude;

    /** flags is not used. */
    public RoutePoint(int flags, Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
