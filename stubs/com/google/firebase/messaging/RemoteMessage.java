// Stand-in for Firebase Cloud Messaging's push message: its data holds "from" and the
// notification's "title", "body" and "icon".
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    public final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public String getFrom() {
        return data.getString("from");
    }

    public Notification getNotification() {
        return new Notification(data.getString("title"), data.getString("body"), data.getString("icon"));
    }

    /** A message's notification: its title, body and icon name. */
    public static final class Notification {
        private final String title;
        private final String body;
        private final String icon;

        public Notification(String title, String body, String icon) {
            this.title = title;
            this.body = body;
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }
    }
}
