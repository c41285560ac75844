// Stand-in for Cloud Firestore's reader that turns a stored value into a Java object.
package app.convert;

import app.support.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class ValueReader {
    public ValueReader(FirebaseFirestore firestore) {
    }

    public Object read(FieldValue fieldValue) {
        return fieldValue.value;
    }
}
