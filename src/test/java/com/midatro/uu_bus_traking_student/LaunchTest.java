/*
 * Robolectric test of the first launch with nothing stored. Building SplashScreen must create the
 * default notification channel, subscribe to the schedule, all and students topics, and start
 * FirebaseNotificationService. It must open ObNavHostScreen only after the main looper advances.
 */
package com.midatro.uu_bus_traking_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.midatro.uu_bus_traking_student.push_notification.FirebaseNotificationService;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.midatro.uu_bus_traking_student.screen.SplashScreen;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallSubscribesStartsServiceAndOpensOnboarding() {
        // Topics are cleared so subscriptions left over from other tests cannot satisfy
        // containsAll.
        FirebaseMessaging.getInstance().topics.clear();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        NotificationManager notifications = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("default"));
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(Arrays.asList("schedule", "all", "students")));
        assertEquals(FirebaseNotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // No activity has started yet, so the move to onboarding waits on the looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the main looper by two seconds lets the delayed navigation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ObNavHostScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
