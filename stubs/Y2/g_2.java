// Stand-in for Firebase Realtime Database's Path under its short name.
package Y2;

public class g_2 {
    public final String a;

    public g_2(String path) {
        this.a = path;
    }
}
