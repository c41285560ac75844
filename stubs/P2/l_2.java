// Stand-in for Firebase Auth's user type under its short name; the user is app.auth.AuthUser.
package P2;

import app.auth.AuthUser;

public class l_2 extends AuthUser {
    public l_2(String uid, String email) {
        super(uid, email);
    }
}
