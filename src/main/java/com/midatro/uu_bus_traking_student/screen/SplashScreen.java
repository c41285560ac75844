/*
 * Launch screen that shows a system splash, sets up notification preferences and topics, then
 * hands off after a delay. onCreate picks a splash helper by SDK level, inflates and shows the
 * layout, watches connectivity and reads two one-time preference flags so the default notification
 * settings are stored, and their topics passed to subscribeTopic, only on the first run. It also
 * calls hashPassword, starts FirebaseNotificationService and posts a DelayedLaunch two seconds
 * later. onPause finishes the activity.
 */
package com.midatro.uu_bus_traking_student.screen;

import callbacks.ConditionCallback;

import mail.EmailHelper;

import splash.SplashHelper31;

import views.SplashBinding;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.SnackbarUtils;

import launch.DelayedLaunch;

import com.midatro.uu_bus_traking_student.helper.NoInternetRecever;
import com.midatro.uu_bus_traking_student.push_notification.FirebaseNotificationService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import support.AppHelper;

import base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SplashScreen extends BaseActivity {

    public static final int defaultCode = 0;
    public SplashBinding binding;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // API 31 and above use SplashHelper31; older versions use a plain AppHelper on this
        // activity. installSplash runs before super.onCreate, and the keep-on-screen condition is
        // set right after it.
        AppHelper splashHelper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SplashHelper31(this) : new AppHelper(this);

        splashHelper.installSplash();
        super.onCreate(savedInstanceState);
        splashHelper.setKeepOnScreenCondition(
                new ConditionCallback(20)
        );
        View view = getLayoutInflater().inflate(2131492892, null, false);
        // A null inflation result fails early, naming the missing root view.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new SplashBinding(root, 0);

        setContentView(root);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(noInternetReceiver = new NoInternetRecever((RelativeLayout) binding.root, this), filter);


        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // The flag defaults to false, so this block runs only until it has been saved as true; it
        // also turns notification_schedule on.
        boolean force_topic_set1 =
                ((SharedPreferences) AppHelper.prefs(this).first).getBoolean("isStored_SCHEDULE_NOTIFICATION", false);
        if (!force_topic_set1) {

            SharedPreferences.Editor storedEditor = (SharedPreferences.Editor) AppHelper.prefs(this).second;
            storedEditor.putBoolean("isStored_SCHEDULE_NOTIFICATION", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            storedEditor.apply();

            SharedPreferences.Editor scheduleEditor = (SharedPreferences.Editor) AppHelper.prefs(this).second;
            scheduleEditor.putBoolean("notification_schedule",
                    true);
            scheduleEditor.apply();
            SnackbarUtils.subscribeTopic("schedule");
            SnackbarUtils.subscribeTopic("all");
            SnackbarUtils.subscribeTopic("students");
        }

        try {
            // Any listed crypto or encoding failure is only logged, so startup goes on.
            EmailHelper.hashPassword(SplashScreen.this, "YOUR_GUEST_PASSWORD");
        } catch (NoSuchAlgorithmException |
                 NoSuchPaddingException |
                 InvalidKeyException |
                 IllegalBlockSizeException |
                 BadPaddingException |
                 UnsupportedEncodingException e) {
            Log.e("ERROR", "" + e.getLocalizedMessage());
        }

        Intent notificationIntent = new Intent(this, FirebaseNotificationService.class);
        startService(notificationIntent);

        // schedule and students are passed to subscribeTopic on every launch, not only the first.
        SnackbarUtils.subscribeTopic("schedule");
        SnackbarUtils.subscribeTopic("students");

        // Same one-time pattern with its own flag, turning notification_all on and passing all to
        // subscribeTopic.
        boolean force_topic_set =
                ((SharedPreferences) AppHelper.prefs(this).first).getBoolean("isStored_ALL_NOTIFICATION", false);
        if (!force_topic_set) {

            SharedPreferences.Editor storedEditor = (SharedPreferences.Editor) AppHelper.prefs(this).second;
            storedEditor.putBoolean("isStored_ALL_NOTIFICATION", true);
            storedEditor.apply();

            SharedPreferences.Editor allEditor = (SharedPreferences.Editor) AppHelper.prefs(this).second;
            allEditor.putBoolean("notification_all",
                    true);
            allEditor.apply();

            SnackbarUtils.subscribeTopic("all");
        }

        // The no-argument Handler posts to the calling thread's looper, here the main thread, so
        // DelayedLaunch runs there after 2000 ms.
        new Handler().postDelayed(new DelayedLaunch(this, 19), 2000L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Finishing on pause removes the splash as soon as it leaves the foreground, so back never
        // returns to it.
        finish();
    }
}
