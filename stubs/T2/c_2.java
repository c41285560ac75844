// Stand-in for Firebase Realtime Database's DatabaseReference/Query under its short name: a path in the tree c_2.
package T2;

import Y2.a_2;
import Y2.g_2;

public class c_2 {
    public final V0.c_2 a;
    public final g_2 b;
    /** The query's parameters: none (all children). */
    public final Object c = null;

    public c_2(V0.c_2 repo, g_2 path) {
        this.a = repo;
        this.b = path;
    }

    /** Registers a child listener on this path. */
    public void a(a_2 registration) {
        a.add(registration);
    }
}
