package U0;

import android.app.NotificationChannel;

import app.notifications.NotificationChannels;

/** The channel helper: b and n give the "default" channel, i lets it vibrate. */
public final class a_2 {
    private a_2() {
    }

    public static NotificationChannel b() {
        return NotificationChannels.createDefault();
    }

    public static NotificationChannel n() {
        return NotificationChannels.createDefault();
    }

    public static void i(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
