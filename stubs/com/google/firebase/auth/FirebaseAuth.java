// Stand-in for Firebase Auth's FirebaseAuth (the sign-in service can't be had): e-mail accounts kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** E-mail to password, and e-mail to the account's user. */
    final HashMap<String, String> passwords = new HashMap<>();
    final HashMap<String, FirebaseUser> users = new HashMap<>();

    /** The signed-in user, null when signed out. */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Forgets every account and signs out (for tests). */
    public static void reset() {
        INSTANCE.passwords.clear();
        INSTANCE.users.clear();
        INSTANCE.currentUser = null;
    }

    /** Signs in with e-mail and password; fails on an unknown e-mail or a wrong password. */
    public Task signInWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            if (!users.containsKey(email)) {
                return Tasks.forException(new Exception("There is no account for this e-mail address."));
            }
            if (!passwords.get(email).equals(password)) {
                return Tasks.forException(new Exception("The password is wrong."));
            }
            currentUser = users.get(email);
            return Tasks.forResult(currentUser);
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs out. */
    public void signOut() {
        currentUser = null;
    }

    /** Creates an account and signs it in; fails when the e-mail is taken. */
    public Task createUserWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            if (users.containsKey(email)) {
                return Tasks.forException(new Exception("The e-mail address is already in use by another account."));
            }
            passwords.put(email, password);
            users.put(email, new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email));
            currentUser = users.get(email);
            return Tasks.forResult(currentUser);
        }
    }

    /** Sets the password of the account with this e-mail (FirebaseUser.updatePassword). */
    Task updatePassword(String email, String password) {
        synchronized (this) {
            if (!users.containsKey(email)) {
                return Tasks.forException(new Exception("The account no longer exists."));
            }
            passwords.put(email, password);
            return Tasks.forResult(null);
        }
    }
}
