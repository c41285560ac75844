// Stand-in for Google Play services' RuntimeRemoteException: a RemoteException rethrown unchecked.
package app.remote;

import android.os.RemoteException;

public class RemoteFailureException extends RuntimeException {
    public RemoteFailureException(RemoteException cause) {
        super(cause);
    }
}
