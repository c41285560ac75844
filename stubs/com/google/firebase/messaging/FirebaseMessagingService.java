// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the host (or a test) hands a
// push message to c.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import K3.u_2;

public class FirebaseMessagingService extends Service {

    // Receives a push message
    public void c(u_2 message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
