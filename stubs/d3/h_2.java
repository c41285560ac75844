// Stand-in for Firebase Realtime Database's QuerySpec under its short name: the path (a) and parameters (b) listened to.
package d3;

import Y2.g_2;

public class h_2 {
    public final g_2 a;
    public final Object b;

    public h_2(g_2 path, Object params) {
        this.a = path;
        this.b = params;
    }
}
