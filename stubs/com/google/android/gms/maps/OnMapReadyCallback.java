// Stand-in for Google Maps' OnMapReadyCallback: receives the map stand-in once it is ready.
package com.google.android.gms.maps;

import app.maps.MapController;

public interface OnMapReadyCallback {
    void onMapReady(MapController map);
}
