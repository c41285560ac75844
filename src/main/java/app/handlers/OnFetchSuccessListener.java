/*
 * Handles a successful Google task result for one of two flows picked by action. Action 0 takes a
 * Uri and loads that image into the ShapeableImageView held in value. Any other action takes a
 * Firestore query result for ForgetFragment's lookup by email. An empty result stops loading,
 * signs out and shows a snackbar. Otherwise, for each returned document, it reads the "password"
 * field as a String. It then signs in with the email held in value and that password, attaching
 * ForgetLookupCallback and FailureHandler.
 */
package app.handlers;

import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;

import app.auth.ForgetLookupCallback;
import app.callbacks.ImageLoadCallback;
import app.convert.ValueReader;
import app.documents.DocumentRecord;
import app.failures.FailureHandler;
import app.imageloader.ImageLoader;
import app.imageloader.ImageRequest;
import app.store.FieldName;
import app.store.QueryResult;
import app.store.StoredDocument;
import app.support.FieldValue;
import app.ui.SnackbarUtils;

import com.midatro.uu_bus_traking_student.obfragment.ForgetFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public final class OnFetchSuccessListener implements OnSuccessListener {
    /**
     * Holds the target image view for action 0, and the email string for the other action.
     */
    public final Object value;
    public final Object owner;
    public final int action;

    public OnFetchSuccessListener(int action, Object owner, Object value) {
        this.action = action;
        this.owner = owner;
        this.value = value;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        Object property;
        switch (this.action) {
            case 0:
                Uri uri = (Uri) result;
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageRequest request = new ImageRequest(imageLoader, uri);
                // ORs in the bit value 4 and keeps any flags already set.
                request.flags |= 4;
                ShapeableImageView imageView = (ShapeableImageView) this.value;
                // ImageLoadCallback gets kind 21 along with the same uri and view.
                request.into(imageView, new ImageLoadCallback(21, uri, imageView));
                return;
            default:
                QueryResult snapshot = (QueryResult) result;
                ForgetFragment forgetFragment = (ForgetFragment) this.owner;
                // Emptiness is read from the document index inside the query's view snapshot.
                if (snapshot.viewSnapshot.documentSet.index.isEmpty()) {
                    forgetFragment.setLoading(false);
                    forgetFragment.auth.signOut();
                    SnackbarUtils.show((RelativeLayout) forgetFragment.binding.rootLayout, "Email Not Registered yet. Please Sign up.");
                    Log.e("Error", "Email does not exist in the database.");
                    return;
                }
                Log.e("Success", "Email exists in the database.");
                // Each returned document starts its own sign-in, so two documents would start two
                // sign-in attempts.
                for (StoredDocument documentSnapshot : (ArrayList<StoredDocument>) snapshot.getDocuments()) {
                    FieldName passwordField = FieldName.of("password");
                    Object passwordValue = null;
                    DocumentRecord document = documentSnapshot.document;
                    FieldValue fieldValue;
                    // A missing document or a missing password field leaves property null, so the
                    // sign-in gets a null password.
                    if (document != null && (fieldValue = document.data.lookup(passwordField.path)) != null) {
                        FirebaseFirestore firestore = documentSnapshot.firestore;
                        property = new ValueReader(firestore).read(fieldValue);
                    } else {
                        property = null;
                    }
                    if (property != null) {
                        // A password field holding any non-String value throws a RuntimeException
                        // that names the expected class.
                        if (!String.class.isInstance(property)) {
                            throw new RuntimeException("Field 'password' is not a ".concat(String.class.getName()));
                        }
                        passwordValue = String.class.cast(property);
                    }
                    String password = (String) passwordValue;
                    // Signs out before each attempt so the new sign-in starts without a current
                    // user.
                    forgetFragment.auth.signOut();
                    forgetFragment.auth.signInWithEmailAndPassword((String) this.value, password).addOnCompleteListener(new ForgetLookupCallback(forgetFragment, 0)).addOnFailureListener(new FailureHandler(forgetFragment, 3));
                    Log.e("Success", "Student password found.");
                }
                return;
        }
    }
}
