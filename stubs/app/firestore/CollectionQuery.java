// Stand-in for Cloud Firestore's collection reference and query (also named q3.u_2 and q3.b_2, which extend it):
// documents by id, where-equal filters, a one-time get and snapshot listeners, over FirebaseFirestore's memory.
package app.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import q3.g_2;
import q3.h_2;
import q3.w_2;

public class CollectionQuery {
    /** A snapshot listener registered on a query. */
    public static final class Watch {
        public final CollectionQuery query;
        public final h_2 listener;

        Watch(CollectionQuery query, h_2 listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    public final FirebaseFirestore firestore;
    public final String collection;
    /** Field name and value pairs that a document must match. */
    private final ArrayList<Object[]> filters = new ArrayList<>();

    public CollectionQuery(FirebaseFirestore firestore, String collection) {
        this.firestore = firestore;
        this.collection = collection;
    }

    /** The document with this id in the collection. */
    public DocumentReference e(String id) {
        return new DocumentReference(firestore, collection, id);
    }

    /** A query for the documents whose field equals the value. */
    public CollectionQuery whereEqual(String field, Object value) {
        CollectionQuery query = new CollectionQuery(firestore, collection);
        query.filters.addAll(filters);
        query.filters.add(new Object[]{field, value});
        return query;
    }

    /** Gets the matching documents once (a w_2). */
    public Task fetch() {
        return Tasks.forResult(snapshot());
    }

    /** Gets the matching documents once (a w_2). */
    public Task c() {
        return fetch();
    }

    /** Calls the listener with the matching documents now and after each change to the collection. */
    public void a(h_2 listener) {
        firestore.watch(new Watch(this, listener));
    }

    /** The matching documents as they are now. */
    public w_2 snapshot() {
        ArrayList<g_2> documents = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents(collection).entrySet()) {
                boolean matches = true;
                for (Object[] filter : filters) {
                    matches &= entry.getValue().containsKey((String) filter[0])
                            && Objects.equals(entry.getValue().get((String) filter[0]), filter[1]);
                }
                if (matches) {
                    documents.add(new g_2(firestore, entry.getKey(), entry.getValue()));
                }
            }
        }
        return new w_2(documents);
    }
}
