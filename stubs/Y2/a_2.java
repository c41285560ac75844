// Stand-in for Firebase Realtime Database's ChildEventRegistration under its short name: a child listener on a path.
package Y2;

import com.google.firebase.database.ChildEventListener;

public class a_2 {
    public final V0.c_2 a;
    public final ChildEventListener b;
    public final d3.h_2 c;

    public a_2(V0.c_2 repo, ChildEventListener listener, d3.h_2 spec) {
        this.a = repo;
        this.b = listener;
        this.c = spec;
    }
}
