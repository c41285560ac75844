// Stand-in for Firebase Realtime Database's FirebaseDatabase under its short name (the server can't be had):
// c is the tree of children kept in memory.
package T2;

import V0.c_2;

public class e_2 {
    private static e_2 instance = new e_2();

    public final c_2 c = new c_2();

    public static e_2 b() {
        return instance;
    }

    /** Empties the tree and drops the listeners (for tests). */
    public static void reset() {
        instance = new e_2();
    }

    /** Readies the connection to the tree (nothing to do in memory). */
    public void a() {
    }
}
