package app.adapter;

import java.util.ArrayList;

import app.maps.MapController;

/** Draws a list of points on a map; the home screen's route overlay (overlay.RouteOverlay). */
public abstract class AdapterHelper {
    /** Draws the points on the map and returns the shapes drawn (none when there is no map). */
    public abstract ArrayList draw(MapController map, ArrayList points);
}
