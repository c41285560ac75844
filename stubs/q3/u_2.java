// Stand-in for Cloud Firestore's query under its short name; the query is app.firestore.CollectionQuery.
package q3;

import app.firestore.CollectionQuery;
import com.google.firebase.firestore.FirebaseFirestore;

public class u_2 extends CollectionQuery {
    public u_2(FirebaseFirestore firestore, String collection) {
        super(firestore, collection);
    }
}
