// Stand-in for Cloud Firestore's DocumentSnapshot (also named q3.g_2, which extends it): one document's fields as read.
package app.store;

import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import app.documents.DocumentRecord;
import app.support.FieldValue;

public class StoredDocument {
    /** The document's key: b.a.r() is the document id. */
    public static final class Key {
        public final Path a;

        Key(String id) {
            this.a = new Path(id);
        }
    }

    public static final class Path {
        private final String id;

        Path(String id) {
            this.id = id;
        }

        /** The last segment of the path, the document id. */
        public String r() {
            return id;
        }
    }

    public final FirebaseFirestore firestore;
    public final Key b;
    /** The document's data, null when the document does not exist. */
    public final DocumentRecord document;

    public StoredDocument(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        this.firestore = firestore;
        this.b = new Key(id);
        this.document = fields == null ? null : new DocumentRecord(new FieldValue(fields));
    }

    /** Whether the document exists. */
    public boolean a() {
        return document != null;
    }

    /** The document as a new object of the class, its public fields set from the stored ones; null if none. */
    public Object c(Class type) {
        if (document == null) {
            return null;
        }
        Map<?, ?> fields = (Map<?, ?>) document.data.value;
        try {
            Object object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && fields.get(field.getName()) != null) {
                    field.set(object, convert(fields.get(field.getName()), field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return value;
    }
}
