// Stand-in for Firebase Auth's signed-in user (FirebaseUser). The same user is P2.l_2, Q2.f (b.a the uid) and
// app.auth.SignedInUser (info.uid): those names extend this class.
package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class AuthUser {
    /** The user's id, read as b.a and as info.uid. */
    public static final class Info {
        public final String a;
        public final String uid;

        Info(String uid) {
            this.a = uid;
            this.uid = uid;
        }
    }

    public final Info b;
    public final Info info;
    public final String email;

    public AuthUser(String uid, String email) {
        this.b = new Info(uid);
        this.info = b;
        this.email = email;
    }

    /** Sets this account's password. */
    public Task updatePassword(String password) {
        return FirebaseAuth.getInstance().updatePassword(email, password);
    }
}
