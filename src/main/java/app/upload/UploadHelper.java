package app.upload;

import android.app.Activity;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseUser;
import app.handlers.OnFetchSuccessListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.e_2;

/**
 * The profile photo's helper on the main screen: the host activity, its binding (whose root holds
 * the upload notice), and the signed-in student's stored photo, kept in Storage as <uid>.jpg.
 */
public class UploadHelper {
    public Object activity;
    public Object binding;

    public UploadHelper() {
    }

    public UploadHelper(Activity activity, Object binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** Shows the stored photo in the view once its address is known; the view keeps what it shows when none is stored. */
    public final void showStoredPhoto(ImageView view) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            new e_2((Activity) activity).a(user.getUid() + ".jpg").getDownloadUrl()
                    .addOnSuccessListener(new OnFetchSuccessListener(0, this, view));
        }
    }
}
