package app.support;

import android.app.Activity;
import android.widget.ImageView;

import app.upload.UploadHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.e_2;

/**
 * Holds the views of a screen (or the parts of a helper) under the names its callers read.
 * For the home screen: root the screen, third and c its loading overlay, fifth and e the From
 * spinner, sixth and f_2 the To spinner, second the direction toggle.
 * For the profile photo (made from the main screen and its binding): third the activity, fourth
 * the sign-in, fifth the Storage root, second the compressed photo's Uri.
 */
public final class CompositeHolder extends UploadHelper {
    public Object root;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object c;
    public Object e;
    public Object f_2;

    public CompositeHolder(Object root, Object panel, Object fromSpinner, Object toSpinner, Object toggle, int unused) {
        this.root = root;
        this.third = this.c = panel;
        this.fifth = this.e = fromSpinner;
        this.sixth = this.f_2 = toSpinner;
        this.second = toggle;
    }

    public CompositeHolder(Activity host, Object binding) {
        super(host, binding);
        this.third = host;
        this.fourth = FirebaseAuth.getInstance();
        this.fifth = new e_2(host);
    }

    public void loadImageInto(ImageView view) {
        showStoredPhoto(view);
    }
}
