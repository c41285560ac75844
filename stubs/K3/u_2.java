// Stand-in for Firebase Cloud Messaging's push message (RemoteMessage): a holds its data ("from" and
// the notification's "title", "body" and "icon"), u() its notification.
package K3;

import android.os.Bundle;

public final class u_2 {
    public final Bundle a;

    public u_2(Bundle data) {
        this.a = data;
    }

    public final Notification u() {
        return new Notification(a.getString("title"), a.getString("body"), a.getString("icon"));
    }

    /** A message's notification: b title, c body, d icon name. */
    public static final class Notification {
        public final String b;
        public final String c;
        public final String d;

        public Notification(String title, String body, String icon) {
            this.b = title;
            this.c = body;
            this.d = icon;
        }
    }
}
