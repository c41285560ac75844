// Stand-in for Firebase Auth's account-creation call (e-mail and password) under its short name.
package P2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class F_2 {
    private final FirebaseAuth auth;
    private final String email;
    private final String password;

    public F_2(FirebaseAuth auth, String email, String password, int mode) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    /** Creates the account and signs it in; fails when the e-mail is taken. */
    public Task w(FirebaseAuth auth, String tenantId, String recaptchaToken) {
        return this.auth.create(email, password);
    }
}
