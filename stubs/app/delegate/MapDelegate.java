// Stand-in for the map fragment's delegate in Google Maps: holds the fragment's map (app.maps.MapController)
// and hands it to getMapAsync's callbacks on the main thread.
package app.delegate;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.OnMapReadyCallback;

import app.maps.MapController;

public class MapDelegate {
    public final MapController map = new MapController();

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
