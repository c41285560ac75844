// Stand-in for Cloud Firestore's stored value (a document's data is a FieldValue holding its fields).
package app.support;

import java.util.Map;

public class FieldValue {
    public final Object value;

    public FieldValue(Object value) {
        this.value = value;
    }

    /** The value of the named field of this map value, null when there is none. */
    public FieldValue lookup(String path) {
        Map<?, ?> fields = (Map<?, ?>) value;
        return fields.containsKey(path) ? new FieldValue(fields.get(path)) : null;
    }
}
