/*
 * Tests the two paths that post a notification. FirebaseMessagingService receives a RemoteMessage
 * built from a Bundle of title, body and an optional icon name. FirebaseNotificationService, once
 * started, reacts to a child pushed under "notifications". Assertions read the posted
 * notifications, the vibrator's pattern and the content PendingIntent's saved intent through
 * Robolectric shadows.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.auth.FirebaseAuth;
import com.midatro.uu_bus_traking_student.push_notification.FirebaseMessagingService;
import com.midatro.uu_bus_traking_student.push_notification.FirebaseNotificationService;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

/** Push messages and the "notifications" listener (the splash's topics: LaunchTest). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager records every posted notification, and the tests read
     * notifications back from it.
     */
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        FirebaseAuth.reset();
        T2.e_2.reset();
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into "null" instead of throwing, so an absent title
        // or text fails as an ordinary mismatch.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheMainScreen() {
        Bundle data = new Bundle();
        data.putString("from", "/topics/all");
        data.putString("title", "Bus 3 delayed");
        data.putString("body", "Leaves at 8:30 today");
        // A new service is built and created for each message.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        // Every message is posted under id 100, so each later post replaces the earlier one, and
        // getNotification(100) reads the latest.
        Notification posted = shadowOf(manager).getNotification(100);
        assertEquals("Bus 3 delayed", text(posted, Notification.EXTRA_TITLE));
        assertEquals("Leaves at 8:30 today", text(posted, Notification.EXTRA_TEXT));
        assertEquals("Leaves at 8:30 today", text(posted, Notification.EXTRA_BIG_TEXT));
        assertEquals("default", posted.getChannelId());
        assertEquals(R.drawable.ic_notification, posted.getSmallIcon().getResId());
        assertEquals(NavHostScreen.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 100 ms, vibrates 300 ms, pauses 300 ms, then vibrates 300 ms.
        assertArrayEquals(new long[]{100, 300, 300, 300}, shadowOf(vibrator).getPattern());

        // a named icon is looked up among the drawables
        data.putString("icon", "dilaog_conrer");
        // The same bundle is reused, so title and body stay set and only the icon name changes
        // between posts.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        assertEquals(R.drawable.dilaog_conrer, shadowOf(manager).getNotification(100).getSmallIcon().getResId());
        // an icon that no drawable has: the app's own icon
        data.putString("icon", "no_such_icon");
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        assertEquals(R.drawable.ic_notification, shadowOf(manager).getNotification(100).getSmallIcon().getResId());
    }

    @Test
    public void childAddedUnderNotificationsPostsANotification() {
        // startCommand(0, 1) passes flags 0 and start id 1. The STARTED check confirms the
        // service's lifecycle ran before any child is pushed.
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().startCommand(0, 1).get();
        assertEquals(Lifecycle.State.STARTED, service.getLifecycle().getCurrentState());
        Map<String, Object> child = new HashMap<>();
        child.put("title", "Holiday");
        child.put("body", "No buses on Friday");
        T2.e_2.b().c.push("notifications", child);
        // The listener's callback is queued on the main looper, so nothing is posted until the
        // looper is drained.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> all = shadowOf(manager).getAllNotifications();
        // One pushed child yields exactly one notification.
        assertEquals(1, all.size());
        assertEquals("Holiday", text(all.get(0), Notification.EXTRA_TITLE));
        assertEquals("No buses on Friday", text(all.get(0), Notification.EXTRA_TEXT));
    }
}
