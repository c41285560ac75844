/*
 * Vibrates, chooses a small icon from the icon name in the message, and fills title, body and an
 * expanded text style from the message. It adds a tap action that opens NavHostScreen, registers
 * the channel on API 26 and later, and posts the result through the system NotificationManager
 * held in a field.
 */
package com.midatro.uu_bus_traking_student.push_notification;

import app.notifications.NotificationChannels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Builds and posts a notification for each message passed to onMessageReceived.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    public NotificationManager notificationManager;


    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        FirebaseAuth.getInstance();

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern alternates wait and vibrate times in milliseconds: wait 100, buzz 300, pause
        // 300, buzz 300. Repeat index -1 plays it once.
        vibrator.vibrate(new long[]{100, 300, 300, 300}, -1);

        int icon_res_id;

        // getIdentifier returns 0 when no drawable has that name. The fixed icon is used when the
        // field is null or names no drawable.
        if(message.getNotification().getIcon()!=null){
            String icon = message.getNotification().getIcon();
            icon_res_id = getResources().getIdentifier(icon,"drawable",getPackageName());
            if (icon_res_id == 0) {
                icon_res_id = 2131165416;
            }
        }else {
            icon_res_id = 2131165416;
        }

        Log.e("Topic From Firebase",""+message.getFrom());

        NotificationCompat.Builder mBuilder;

        mBuilder = new NotificationCompat.Builder(this, "default");
        mBuilder.setSmallIcon(icon_res_id);

        // Every message is posted under this same ID, so a new notification replaces one still
        // showing instead of stacking.
        int notificationId = 100;
        Context context = FirebaseMessagingService.this;
        Intent notificationIntent = new Intent(context, NavHostScreen.class);
        int flags = PendingIntent.FLAG_IMMUTABLE;
        // Request code 1 with this fixed intent gives the same PendingIntent each time. Apps
        // targeting Android 12 or later must declare a mutability flag, and FLAG_IMMUTABLE is the
        // one used here.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, notificationIntent, flags);
        mBuilder.setContentTitle(message.getNotification().getTitle());
        mBuilder.setContentText(message.getNotification().getBody());
        mBuilder.setContentIntent(contentIntent);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // BigTextStyle shows the full body when the notification is expanded; setContentText alone
        // is cut to one line.
        bigTextStyle.bigText(message.getNotification().getBody());
        mBuilder.setStyle(bigTextStyle);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        notificationManager =(NotificationManager) FirebaseMessagingService.this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification is shown only on a registered channel. Creating a channel
        // whose ID already exists adds no second one, so repeating this for each message leaves
        // one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "default";
            NotificationChannel mChannel = NotificationChannels.createDefault();

            notificationManager.createNotificationChannel(mChannel);

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        mBuilder.setAutoCancel(false);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setWhen(System.currentTimeMillis());
        notificationManager.notify(notificationId, mBuilder.build());
    }
}
