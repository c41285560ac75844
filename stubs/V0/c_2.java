// Stand-in for Firebase Realtime Database's Repo under its short name: the children under each path, in memory, and
// the child listeners, called on the main thread for each child there and each child added later.
package V0;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import Y2.a_2;

public class c_2 {
    private final HashMap<String, LinkedHashMap<String, Object>> children = new HashMap<>();
    private final ArrayList<a_2> registrations = new ArrayList<>();
    private int pushed;

    /** Adds the registration's listener and hands it the children already under its path. */
    public void add(a_2 registration) {
        ArrayList<Map.Entry<String, Object>> existing;
        synchronized (this) {
            registrations.add(registration);
            existing = new ArrayList<>(childrenOf(registration.c.a.a).entrySet());
        }
        for (Map.Entry<String, Object> child : existing) {
            call(registration, child.getKey(), child.getValue());
        }
    }

    /** Adds a child under the path with a new key, and tells the path's listeners; returns the key. */
    public String push(String path, Object value) {
        String key = String.format("-%09d", ++pushed);
        ArrayList<a_2> toCall = new ArrayList<>();
        synchronized (this) {
            childrenOf(path).put(key, value);
            for (a_2 registration : registrations) {
                if (registration.c.a.a.equals(path)) {
                    toCall.add(registration);
                }
            }
        }
        for (a_2 registration : toCall) {
            call(registration, key, value);
        }
        return key;
    }

    private LinkedHashMap<String, Object> childrenOf(String path) {
        if (!children.containsKey(path)) {
            children.put(path, new LinkedHashMap<>());
        }
        return children.get(path);
    }

    private static void call(a_2 registration, String key, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> registration.b.onChildAdded(new DataSnapshot(key, value), null));
    }
}
