// Stand-in for Cloud Firestore's stored document: its data.
package app.documents;

import app.support.FieldValue;

public class DocumentRecord {
    public final FieldValue data;

    public DocumentRecord(FieldValue data) {
        this.data = data;
    }
}
