/*
 * Turns each child added under the listened database location into a system notification. Tapping
 * the notification opens the main screen and dismisses the notification.
 */
package callbacks;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

/** 11: posts a notification (its title and body read from the child) for each child added. */
public class ListenerGroup implements ChildEventListener {
    public final Context context;
    public final int mode;

    public ListenerGroup(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        Intent intent = new Intent(context, NavHostScreen.class);
        // On Android 8 and later, a notification channel with id "default" must already exist, or
        // the system does not display the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(String.valueOf(snapshot.child("title").getValue()))
                .setContentText(String.valueOf(snapshot.child("body").getValue()))
                .setContentIntent(PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id comes from the child's key. A second notification for the same key
        // replaces the first, while different keys stack as separate notifications.
        manager.notify(snapshot.getKey().hashCode(), builder.build());
    }
}
