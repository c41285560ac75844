// Stand-in for Cloud Firestore's QuerySnapshot under its short name; the snapshot is app.store.QueryResult.
package q3;

import app.store.QueryResult;

import java.util.ArrayList;

public class w_2 extends QueryResult {
    public w_2(ArrayList documents) {
        super(documents);
    }
}
