/*
 * Builds the app's "default" notification channel with the name "Notifications" and high
 * importance.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channel "default". */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /**
     * Each call returns a new channel object; it must still be registered with NotificationManager
     * to take effect.
     */
    public static NotificationChannel createDefault() {
        return new NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}
