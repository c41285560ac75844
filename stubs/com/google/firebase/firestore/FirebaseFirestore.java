// Stand-in for Cloud Firestore's FirebaseFirestore (the server can't be had): collections of documents kept in memory,
// each document the public fields of the model object that was set, with snapshot listeners called on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.firestore.CollectionQuery;
import q3.b_2;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Collection name to its documents (document id to fields), in document id order. */
    final HashMap<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    final ArrayList<CollectionQuery.Watch> watches = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Empties every collection and drops the listeners (for tests). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.collections.clear();
            INSTANCE.watches.clear();
        }
    }

    /** The collection with this name. */
    public b_2 a(String collection) {
        return new b_2(this, collection);
    }

    /** The documents of a collection (created empty on first use). */
    public synchronized TreeMap<String, Map<String, Object>> documents(String collection) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collection);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collection, documents);
        }
        return documents;
    }

    /** Stores a document's fields and tells the collection's listeners. */
    void put(String collection, String id, Map<String, Object> fields) {
        ArrayList<CollectionQuery.Watch> toCall = new ArrayList<>();
        synchronized (this) {
            documents(collection).put(id, fields);
            for (CollectionQuery.Watch watch : watches) {
                if (watch.query.collection.equals(collection)) {
                    toCall.add(watch);
                }
            }
        }
        for (CollectionQuery.Watch watch : toCall) {
            notify(watch);
        }
    }

    /** Registers a snapshot listener and hands it the current snapshot. */
    public void watch(CollectionQuery.Watch watch) {
        synchronized (this) {
            watches.add(watch);
        }
        notify(watch);
    }

    private void notify(CollectionQuery.Watch watch) {
        new Handler(Looper.getMainLooper()).post(() -> watch.listener.a(watch.query.snapshot(), null));
    }
}
