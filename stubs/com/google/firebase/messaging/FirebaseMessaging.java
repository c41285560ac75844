// Stand-in for Firebase Cloud Messaging's client (FirebaseMessaging): Google's push servers can't
// be had, so a topic subscription is only kept here, in memory, where a test can read it.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The subscribed topics. */
    public final Set<String> topics = new LinkedHashSet<>();
    /** The context; the stand-in has none. */
    public Context b;
    /** Auto-init switch (l: enabled). */
    public final AutoInit e = new AutoInit();
    /** Whether a token sync is scheduled or running. */
    public boolean i;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    // The current token: the stand-in issues none
    public String d() {
        return null;
    }

    // Whether the token needs a refresh
    public boolean f(String token) {
        return false;
    }

    // Schedules a token sync
    public void e(long delaySeconds) {
        i = true;
    }

    public static final class AutoInit {
        public boolean l() {
            return true;
        }
    }
}
