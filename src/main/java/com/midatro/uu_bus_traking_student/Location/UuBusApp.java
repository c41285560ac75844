/*
 * At application start, loads email settings, then registers the default notification channel on
 * Android O or later; older versions create no channel.
 */
package com.midatro.uu_bus_traking_student.Location;

import app.notifications.NotificationChannels;

import mail.EmailHelper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class UuBusApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs before any activity starts, using the application as the context.
        EmailHelper.loadSettings(this);
        NotificationChannel channel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationChannels.createDefault();
        } else {
            channel = null;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The null check skips registration on versions before O, where the channel API is
        // missing.
        if (channel != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }
}
