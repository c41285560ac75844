package com.midatro.uu_bus_traking_student.push_notification;

import C.t_2;

import K3.u_2;

import U0.a_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Builds and posts a notification for each message passed to c.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    public NotificationManager notificationManager;


    @Override
    public void c(@NonNull u_2 message) {
        FirebaseAuth.getInstance();

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Pattern: wait 100 ms, vibrate 300, pause 300, vibrate 300. The -1 means it does not
        // repeat.
        vibrator.vibrate(new long[]{100, 300, 300, 300}, -1);

        int icon_res_id;

        // getIdentifier returns 0 when no drawable has that name. The fixed icon is used when the
        // field is null or names no drawable.
        if(message.u().d!=null){
            String icon = (String) message.u().d;
            icon_res_id = getResources().getIdentifier(icon,"drawable",getPackageName());
            if (icon_res_id == 0) {
                icon_res_id = 2131165416;
            }
        }else {
            icon_res_id = 2131165416;
        }

        Log.e("Topic From Firebase",""+message.a.getString("from"));

        C.u_2 mBuilder;

        mBuilder = new C.u_2(this, "default");
        mBuilder.s.icon = icon_res_id;

        // A fixed ID means each new notification replaces one still shown.
        int notificationId = 100;
        Context context = FirebaseMessagingService.this;
        Intent notificationIntent = new Intent(context, NavHostScreen.class);
        // Android 12 and later require a mutability flag on PendingIntents.
        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, notificationIntent, flags);
        mBuilder.e = C.u_2.b((CharSequence)message.u().b);
        mBuilder.f = C.u_2.b((CharSequence)message.u().c);
        mBuilder.g = contentIntent;
        t_2 bigTextStyle = new t_2(1);
        bigTextStyle.c = C.u_2.b((CharSequence)message.u().c);
        mBuilder.e(bigTextStyle);
        mBuilder.c(true);
        mBuilder.j = 2;

        notificationManager =(NotificationManager) FirebaseMessagingService.this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating an existing channel again is allowed, so
        // doing it on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "default";
            NotificationChannel mChannel = a_2.b();

            notificationManager.createNotificationChannel(mChannel);

            mBuilder.q = NOTIFICATION_CHANNEL_ID;
        }
        mBuilder.c(false);
        mBuilder.p = 1;
        mBuilder.s.when = System.currentTimeMillis();
        notificationManager.notify(notificationId, mBuilder.a());
    }
}
