// Stand-in for Firebase Auth's signed-in user under the name EditProfileFragment uses (info.uid); the user is AuthUser.
package app.auth;

public class SignedInUser extends Q2.f {
    public SignedInUser(String uid, String email) {
        super(uid, email);
    }
}
