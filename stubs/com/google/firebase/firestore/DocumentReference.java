// Stand-in for Cloud Firestore's DocumentReference: get and set of one document in FirebaseFirestore's memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q3.g_2;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    public DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    /** Gets the document (a g_2, whose a() is false when there is none). */
    public Task a() {
        synchronized (firestore) {
            return Tasks.forResult(new g_2(firestore, id, firestore.documents(collection).get(id)));
        }
    }

    /** Sets the document to the object's public fields (or to the map's entries), replacing what was there. */
    public Task b(Object object) {
        firestore.put(collection, id, fields(object));
        return Tasks.forResult(null);
    }

    private static Map<String, Object> fields(Object object) {
        HashMap<String, Object> fields = new HashMap<>();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return fields;
        }
        try {
            for (Field field : object.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.put(field.getName(), copy(field.get(object)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return fields;
    }

    private static Object copy(Object value) {
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        }
        return value instanceof Map ? fields(value) : value;
    }
}
