// Stand-in for Firebase Auth's signed-in user (the sign-in service can't be had): its id and e-mail.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Sets this account's password. */
    public Task updatePassword(String password) {
        return FirebaseAuth.getInstance().updatePassword(email, password);
    }
}
