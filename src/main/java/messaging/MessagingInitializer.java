package messaging;

import android.content.Context;

import app.messaging.MessagingSession;

/** Starts the app's messaging session from the main screen. */
public final class MessagingInitializer extends MessagingSession {

    public MessagingInitializer(Context context) {
        super(context.getApplicationContext());
    }
}
