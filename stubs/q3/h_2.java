// Stand-in for Cloud Firestore's snapshot listener (EventListener) under its short name.
package q3;

public interface h_2 {
    /** Called on the main thread with the snapshot (a w_2), or with an error. */
    void a(Object value, o_2 error);
}
