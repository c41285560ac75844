// Stand-in for Google Maps' map (GoogleMap): nothing is rendered; markers and polylines are kept as
// objects (L1.c_2) in shapes, with the camera's target and whether the my-location layer is on.
package app.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import L1.c_2;
import app.maps.internal.MapDelegate;

public class MapController {
    public final MapDelegate delegate = new MapDelegate(this);
    public final ArrayList<c_2> shapes = new ArrayList<>();
    public boolean myLocationEnabled;
    /** The camera's target {latitude, longitude}, null until moved. */
    public double[] camera;

    public c_2 addMarker(String title, double latitude, double longitude) {
        c_2 marker = new c_2(this, title, Collections.singletonList(new double[]{latitude, longitude}));
        shapes.add(marker);
        return marker;
    }

    public c_2 addPolyline(List<double[]> points) {
        c_2 polyline = new c_2(this, null, points);
        shapes.add(polyline);
        return polyline;
    }

    public void moveCamera(double latitude, double longitude) {
        camera = new double[]{latitude, longitude};
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
