// Stand-in for Cloud Firestore's DocumentSnapshot under its short name; the snapshot is app.store.StoredDocument.
package q3;

import app.store.StoredDocument;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class g_2 extends StoredDocument {
    public g_2(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        super(firestore, id, fields);
    }
}
