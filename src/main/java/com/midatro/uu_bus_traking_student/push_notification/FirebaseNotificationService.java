/*
 * A service that exposes its own Lifecycle and, in onCreate, wires a handler keyed on
 * "notifications" to a ListenerGroup built with this service. Lifecycle events follow the service
 * callbacks: ON_CREATE in onCreate, ON_START on start or bind, and ON_STOP then ON_DESTROY in
 * onDestroy.
 */
package com.midatro.uu_bus_traking_student.push_notification;

import T2.c_2;

import app.notifications.NotificationChannels;

import Y2.g_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import b3.j;

import callbacks.ListenerGroup;

public class FirebaseNotificationService extends Service implements LifecycleOwner {
    public c_2 messageHandler;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public void onCreate() {
        // Runs first, so the lifecycle is CREATED and the base onCreate is done before the handler
        // and channel are set up.
        dispatchOnCreate();

        T2.e_2 database = T2.e_2.b();
        database.a();
        String key = "notifications";
        j.b(key);
        g_2 filter = new g_2(key);
        V0.c_2 context = database.c;
        messageHandler = new c_2(context, filter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannels.createDefault();
            // Vibration must be set before registering, because once a channel with this ID exists
            // the system ignores later vibration changes from the app.
            channel.enableVibration(true);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        ListenerGroup handler = new ListenerGroup(this, 11);
        // The object built here takes three of messageHandler's own fields plus the listener
        // group, then is handed back to messageHandler.a.
        messageHandler.a(
                new Y2.a_2(
                        messageHandler.a,
                        handler,
                        new d3.h_2(
                                messageHandler.b,
                                messageHandler.c)));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The base onStartCommand calls this onStart, so each start request also reports ON_START;
        // a repeated event in the same state changes nothing.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Returning null refuses binding, yet the lifecycle still moves to STARTED.
        return null;
    }

    @Override
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // Reports ON_CREATE, then runs the base service set-up
    public final void dispatchOnCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }
}
