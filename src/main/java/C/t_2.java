package C;

import androidx.core.app.NotificationCompat;

/** The app's short name for AndroidX's NotificationCompat.BigTextStyle; c is the big text. */
public class t_2 extends NotificationCompat.BigTextStyle {
    public CharSequence c;

    public t_2(int kind) {
    }
}
