// Stand-in for Google Maps' internal map delegate base: zza() makes a call's data, zzc(code, data) makes
// the call on the map stand-in (see app.maps.internal.MapDelegate).
package com.google.android.gms.internal.maps;

import android.os.RemoteException;

public abstract class zza {
    public Object zza() {
        return null;
    }

    public abstract void zzc(int code, Object data) throws RemoteException;
}
