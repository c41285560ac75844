// Stand-in for Firebase Realtime Database's path validation under its short name.
package b3;

public class j {
    /** Refuses a path holding a character the database does not allow. */
    public static void b(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path);
        }
    }
}
