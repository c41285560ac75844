/*
 * Runs one of two messaging startup jobs on a thread, picked by the mode stored with the
 * FirebaseMessaging instance. Mode 0 calls e(0L) when two checks on the messaging object pass and
 * its i flag is false. Any other mode performs proxy notification setup, skipped once a flag in
 * the messaging shared preferences is set, using a delegation setting read from the app manifest.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class StartupTask implements Runnable {
    public final int mode;
    public final FirebaseMessaging messaging;

    public StartupTask(FirebaseMessaging firebaseMessaging, int i) {
        this.mode = i;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean delegationEnabled;
        switch (this.mode) {
            case 0:
                FirebaseMessaging messaging = this.messaging;
                // Both checks must pass; the flag i is then read and e(0L) called under the
                // messaging object's lock, so no other thread holding that lock can interleave
                // between them.
                if (messaging.e.l() && messaging.f(messaging.d())) {
                    synchronized (messaging) {
                        if (!messaging.i) {
                            messaging.e(0L);
                        }
                    }
                    return;
                }
                return;
            default:
                Context context = this.messaging.b;
                // Falls back to the given context when getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Setup is skipped once proxy_notification_initialized is true; this branch only
                // reads the flag and never writes it.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    try {
                        Context applicationContext2 = context.getApplicationContext();
                        PackageManager packageManager = applicationContext2.getPackageManager();
                        if (packageManager != null) {
                            // 128 is PackageManager.GET_META_DATA, without which metaData is not
                            // filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), 128);
                            // Delegation defaults to true when the key is absent, just as it does
                            // with no package manager or an unknown package name.
                            if (applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = true;
                            } else {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        delegationEnabled = true;
                    }
                    // Only API 29 and newer run the initializer, synchronously on this thread; the
                    // tasks created on either path are discarded.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        new ProxyNotificationInitializer(context, delegationEnabled, taskCompletionSource).run();
                        taskCompletionSource.getTask();
                    } else {
                        Tasks.forResult(null);
                    }
                }
                return;
        }
    }
}
