// Stand-in for Google Maps' map delegate: the calls made through zza's zzc on the map stand-in.
package app.maps.internal;

import com.google.android.gms.internal.maps.zza;

import app.maps.MapController;

public class MapDelegate extends zza {
    /** The call that turns the my-location layer on. */
    public static final int MY_LOCATION_ON = 14;

    public final MapController map;

    public MapDelegate(MapController map) {
        this.map = map;
    }

    @Override
    public void zzc(int code, Object data) {
        if (code == MY_LOCATION_ON) {
            map.setMyLocationEnabled(true);
        }
    }
}
