package app.messaging;

import android.content.Context;

/** The messaging session the main screen keeps for the app (SharedAppState.cachedSession). */
public class MessagingSession {
    public final Context context;

    public MessagingSession(Context context) {
        this.context = context;
    }
}
