// Stand-in for Cloud Firestore's FieldPath: a field's name.
package app.store;

public class FieldName {
    public final String path;

    private FieldName(String path) {
        this.path = path;
    }

    public static FieldName of(String path) {
        return new FieldName(path);
    }
}
