package app.messaging;

/** Location updates to receive: client is the location client, listener the update listener. */
public abstract class LocationSubscription {
    public Object client;
    public Object listener;

    /** Starts the updates. */
    public abstract void start();
}
