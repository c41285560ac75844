package overlay;

import java.util.ArrayList;

import app.adapter.AdapterHelper;
import app.maps.MapController;
import maps.RoutePoint;

/** Draws a route as one polyline through its points and moves the camera to its start. */
public final class RouteOverlay extends AdapterHelper {

    /** flags is not used. */
    public RouteOverlay(int flags) {
    }

    @Override
    public ArrayList draw(MapController map, ArrayList points) {
        ArrayList shapes = new ArrayList<>();
        if (map == null || points.isEmpty()) {
            return shapes;
        }
        ArrayList<double[]> line = new ArrayList<>();
        for (Object item : points) {
            RoutePoint point = (RoutePoint) item;
            line.add(new double[]{point.latitude, point.longitude});
        }
        shapes.add(map.addPolyline(line));
        map.moveCamera(line.get(0)[0], line.get(0)[1]);
        return shapes;
    }
}
