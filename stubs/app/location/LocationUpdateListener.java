// Stand-in for the fused-location callback (LocationCallback): a listener of android.location.LocationManager.
package app.location;

import android.location.LocationListener;

public interface LocationUpdateListener extends LocationListener {
}
