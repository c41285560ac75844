// Stand-in for Cloud Firestore's collection reference under its short name; the query is app.firestore.CollectionQuery.
package q3;

import com.google.firebase.firestore.FirebaseFirestore;

public class b_2 extends u_2 {
    public b_2(FirebaseFirestore firestore, String collection) {
        super(firestore, collection);
    }
}
