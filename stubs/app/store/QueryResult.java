// Stand-in for Cloud Firestore's QuerySnapshot (also named q3.w_2, which extends it): the documents a query matched.
package app.store;

import com.google.protobuf.p0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QueryResult implements Iterable {
    /** The view of the result: b.b.a and documentSet.index are the documents. */
    public static final class View {
        public final Documents b;
        public final Documents documentSet;

        View(Documents documents) {
            this.b = documents;
            this.documentSet = documents;
        }
    }

    public static final class Documents {
        public final List a;
        public final List index;

        Documents(List documents) {
            this.a = documents;
            this.index = documents;
        }
    }

    public final View b;
    public final View viewSnapshot;
    private final ArrayList documents;

    public QueryResult(ArrayList documents) {
        this.documents = documents;
        this.b = new View(new Documents(documents));
        this.viewSnapshot = b;
    }

    /** The documents (q3.g_2), through a p0_2. */
    @Override
    public Iterator iterator() {
        return new p0_2(documents.iterator());
    }

    /** The documents (q3.g_2). */
    public List r() {
        return getDocuments();
    }

    /** The documents (q3.g_2, which are StoredDocuments). */
    public ArrayList getDocuments() {
        return new ArrayList(documents);
    }
}
