// Stand-in for Firebase Auth's FirebaseAuth (the sign-in service can't be had): e-mail accounts kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.UUID;

import app.auth.SignedInUser;
import P2.l_2;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** E-mail to password, and e-mail to the account's user. */
    final HashMap<String, String> passwords = new HashMap<>();
    final HashMap<String, SignedInUser> users = new HashMap<>();

    /** The signed-in user, null when signed out. */
    public l_2 f;
    /** Tenant and recaptcha values the account creation is handed; unused here. */
    public String i_2;
    public String m;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Forgets every account and signs out (for tests). */
    public static void reset() {
        INSTANCE.passwords.clear();
        INSTANCE.users.clear();
        INSTANCE.f = null;
    }

    /** Signs in with e-mail and password; fails on an unknown e-mail or a wrong password. */
    public Task c(String email, String password) {
        synchronized (this) {
            if (!users.containsKey(email)) {
                return Tasks.forException(new Exception("There is no account for this e-mail address."));
            }
            if (!passwords.get(email).equals(password)) {
                return Tasks.forException(new Exception("The password is wrong."));
            }
            f = users.get(email);
            return Tasks.forResult(f);
        }
    }

    /** Signs out. */
    public void d() {
        f = null;
    }

    /** Creates an account and signs it in; fails when the e-mail is taken. */
    public Task create(String email, String password) {
        synchronized (this) {
            if (users.containsKey(email)) {
                return Tasks.forException(new Exception("The e-mail address is already in use by another account."));
            }
            passwords.put(email, password);
            users.put(email, new SignedInUser(UUID.randomUUID().toString().replace("-", ""), email));
            f = users.get(email);
            return Tasks.forResult(f);
        }
    }

    /** Sets the password of the account with this e-mail (AuthUser.updatePassword). */
    public Task updatePassword(String email, String password) {
        synchronized (this) {
            if (!users.containsKey(email)) {
                return Tasks.forException(new Exception("The account no longer exists."));
            }
            passwords.put(email, password);
            return Tasks.forResult(null);
        }
    }
}
