package app.messaging;

import java.util.ArrayDeque;

/** Syncs the pending topic operations kept in store. */
public final class TopicSyncTask {
    public final ArrayDeque store = new ArrayDeque();
    public boolean syncing;

    public synchronized void startSync(long delaySeconds) {
        syncing = true;
    }
}
