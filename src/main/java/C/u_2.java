package C;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The app's short name for AndroidX's NotificationCompat.Builder: the fields the code sets (e
 * title, f text, g content intent, j priority, p visibility, q channel, s.icon and s.when) are
 * handed to the real builder by a (build).
 */
public class u_2 extends NotificationCompat.Builder {
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public int p;
    public String q;

    public u_2(Context context, String channelId) {
        super(context, channelId);
        this.q = channelId;
    }

    // limitCharSequenceLength
    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    // setAutoCancel
    public final void c(boolean autoCancel) {
        setAutoCancel(autoCancel);
    }

    // setStyle, with the big text the style holds
    public final void e(t_2 style) {
        setStyle(style.bigText(style.c));
    }

    // build
    public final Notification a() {
        setContentTitle(e).setContentText(f).setContentIntent(g).setPriority(j).setVisibility(p)
                .setChannelId(q).setSmallIcon(s.icon).setWhen(s.when);
        return build();
    }
}
