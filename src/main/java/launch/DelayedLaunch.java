package launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.midatro.uu_bus_traking_student.screen.SplashScreen;

import app.common.StudentRecord;
import app.handlers.SharedAppState;

/**
 * 19: after the splash, opens the onboarding screen, or the main screen for a remembered login.
 * 0: the remembered login's sign-in is done; 1: its student record is read.
 */
public class DelayedLaunch implements Runnable, OnCompleteListener {
    public final SplashScreen splash;
    public final int mode;

    public DelayedLaunch(SplashScreen splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public void run() {
        SharedPreferences login = splash.getSharedPreferences("loginStatus", Context.MODE_PRIVATE);
        String email = login.getString("Email", null);
        String password = login.getString("password", null);
        if (email == null || password == null) {
            splash.startActivity(new Intent(splash, ObNavHostScreen.class));
            return;
        }
        // the remembered e-mail and (encrypted) password sign the student in again
        splash.auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new DelayedLaunch(splash, 0));
    }

    @Override
    public void onComplete(Task task) {
        if (mode == 0 && task.isSuccessful()) {
            splash.firestore.a("Students").e(splash.auth.getCurrentUser().getUid()).a()
                    .addOnCompleteListener(new DelayedLaunch(splash, 1));
            return;
        }
        if (mode == 1 && task.isSuccessful() && ((q3.g_2) task.getResult()).a()) {
            SharedAppState.cachedConfig = (StudentRecord) ((q3.g_2) task.getResult()).c(StudentRecord.class);
            splash.startActivity(new Intent(splash, NavHostScreen.class));
            return;
        }
        // the login no longer holds: the student logs in again
        splash.startActivity(new Intent(splash, ObNavHostScreen.class));
    }
}
