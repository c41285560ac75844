// Stand-in for Firebase Auth's user implementation under its short name (b.a is the uid); the user is app.auth.AuthUser.
package Q2;

public class f extends P2.l_2 {
    public f(String uid, String email) {
        super(uid, email);
    }
}
