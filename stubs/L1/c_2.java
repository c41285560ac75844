// Stand-in for a Google Maps shape (marker or polyline) under its short name: kept as an object on the
// map stand-in, app.maps.MapController; a() removes it.
package L1;

import java.util.List;

import app.maps.MapController;

public class c_2 {
    public final MapController map;
    /** The marker's title; null for a polyline. */
    public final String title;
    /** The points, each {latitude, longitude}: one for a marker. */
    public final List<double[]> points;

    public c_2(MapController map, String title, List<double[]> points) {
        this.map = map;
        this.title = title;
        this.points = points;
    }

    /** Removes the shape from the map. */
    public void a() {
        map.shapes.remove(this);
    }
}
