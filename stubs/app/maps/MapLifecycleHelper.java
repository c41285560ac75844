// Stand-in for the lifecycle helper of Google Maps' map fragment: delegate is the fragment's
// app.delegate.MapDelegate once its view exists; callbacks asked for before then wait in pendingCallbacks.
package app.maps;

import java.util.ArrayList;

import com.google.android.gms.maps.OnMapReadyCallback;

import app.delegate.MapDelegate;

public class MapLifecycleHelper {
    public MapDelegate delegate;
    public final ArrayList<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public void create() {
        delegate = new MapDelegate();
        for (OnMapReadyCallback callback : pendingCallbacks) {
            delegate.getMapAsync(callback);
        }
        pendingCallbacks.clear();
    }
}
